// Stands in for the analytics SDK (not served): it notes which page is in front and sends nothing.
package com.analytics.core;

import android.content.Context;

public class StatsAgent {
    private static String currentPage;

    public static void onResume(Context context) {
        currentPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        currentPage = null;
    }
}
