package com.ralterix.bc.habit.utils;

import android.content.Context;

/**
 * Tool pages call this as their view is created: prepare() clears the page context it keeps and
 * attach() keeps the new page's application context.
 */
public final class PageUtils {

    private static Context pageContext;

    private PageUtils() {
    }

    public static void prepare() {
        pageContext = null;
    }

    public static void attach(Context context) {
        // Keeping the application context instead of the page's holds no activity alive.
        pageContext = context.getApplicationContext();
    }
}
