package com.tencent.bugly.crashreport.a.b;

/**
 * Stand-in for the crash-report SDK's type that b_2 names; the served SDK has no such class and
 * nothing calls it.
 */
public class a {
}
