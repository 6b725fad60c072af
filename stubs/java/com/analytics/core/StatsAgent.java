// Stands in for the analytics SDK (not served): it counts page visits and the time spent on each
// page in memory and sends nothing.
package com.analytics.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class StatsAgent {
    private static final Map<String, Long> pageDurations = new HashMap<String, Long>();
    private static final Map<String, Integer> pageVisits = new HashMap<String, Integer>();
    private static String currentPage;
    private static long resumeTime;

    public static synchronized void onResume(Context context) {
        currentPage = context.getClass().getName();
        resumeTime = SystemClock.elapsedRealtime();
        Integer visits = pageVisits.get(currentPage);
        pageVisits.put(currentPage, visits == null ? 1 : visits + 1);
    }

    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        if (page.equals(currentPage)) {
            Long duration = pageDurations.get(page);
            long spent = SystemClock.elapsedRealtime() - resumeTime;
            pageDurations.put(page, duration == null ? spent : duration + spent);
            currentPage = null;
        }
    }
}
