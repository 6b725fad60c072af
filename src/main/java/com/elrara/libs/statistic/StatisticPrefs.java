/*
 * Reads and writes the active-report state in the private carcalc_statistic_data preferences file:
 * the last successful post time for each report type and whether the app is still on its first
 * entry. ActiveReporter reads these values to decide whether to post, and only the callbacks write
 * them. Every accessor opens the file anew, and writes use commit, so each save is on disk when
 * the method returns.
 */
package com.elrara.libs.statistic;

import android.content.Context;
import android.content.SharedPreferences;

class StatisticPrefs {
    private static final String key_post_time_not_open_app = "post_time_not_open_app";
    private static final String key_post_time_open_app = "post_time_open_app";
    private static final String key_is_first_enter_app = "is_first_enter_app";

    static void saveOpenAppTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key_post_time_open_app, time);
        editor.commit();
    }

    /**
     * The Long is unboxed for putLong, so it must not be null.
     */
    static void saveNotOpenAppTime(Context context, Long time) {
        SharedPreferences prefs = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key_post_time_not_open_app, time);
        editor.commit();
    }

    static void saveFirstEnter(Context context, boolean isFirst) {
        SharedPreferences prefs = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key_is_first_enter_app, isFirst);
        editor.commit();
    }

    static boolean isFirstEnter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as the first entry until
        // saveFirstEnter(context, false) is called.
        return prefs.getBoolean(key_is_first_enter_app, true);
    }

    static long getOpenAppTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        // 0 means no successful post yet; ActiveReporter treats that as due immediately.
        return prefs.getLong(key_post_time_open_app, 0);
    }

    static long getNotOpenAppTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        return prefs.getLong(key_post_time_not_open_app, 0);
    }
}
