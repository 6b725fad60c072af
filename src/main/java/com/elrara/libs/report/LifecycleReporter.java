/*
 * Static facade over one shared ActiveReporter, so every call goes through a single instance.
 */
package com.elrara.libs.report;

import android.content.Context;

import com.elrara.libs.statistic.ActiveReporter;

/**
 * Sends the active reports from the main screen's lifecycle: the not-open-app (device active)
 * report on creation and the open-app report on each resume. ActiveReporter lets each through at
 * most once a day.
 */
public class LifecycleReporter {

    private static final ActiveReporter reporter = new ActiveReporter();

    public static void init(Context context) {
        // Only init converts to the application context; onResume passes its context as given.
        reporter.reportActive(context.getApplicationContext());
    }

    public static void onResume(Context context) {
        reporter.reportOpenApp(context);
    }

}
