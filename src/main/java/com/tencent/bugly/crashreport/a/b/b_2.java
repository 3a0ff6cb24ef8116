/*
 * Abstract class holding a static instance that the synchronized a() returns; subclasses implement
 * b().
 */
package com.tencent.bugly.crashreport.a.b;

public abstract class b_2 {

    private static b_2 a;

    public static synchronized b_2 a() {
        return a;
    }


    public abstract a b();

}
