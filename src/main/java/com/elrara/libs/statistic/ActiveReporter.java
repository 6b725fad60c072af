/*
 * Sends the two kinds of active report, each throttled by a timestamp stored in StatisticPrefs. A
 * report is posted when no time has been stored yet, or when TimeUtil.diff from the stored time to
 * now is at least 1. The timestamp is written only by the callback on success, so a failed post is
 * retried on the next call. Both methods do nothing when the network is unavailable.
 */
package com.elrara.libs.statistic;

import android.content.Context;

import com.common.android.lib.util.NetworkUtils;
import com.elrara.libs.util.TimeUtil;

public class ActiveReporter {

    public void reportActive(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        long lastNotOpenAppTime = StatisticPrefs.getNotOpenAppTime(context);
        long now = System.currentTimeMillis();

        if (lastNotOpenAppTime == 0
                || TimeUtil.diff(lastNotOpenAppTime, now) >= 1) {
            ActiveReportApi.reportNotOpenApp(context, new NotOpenAppCallback(this, context, now));
        }
    }

    public void reportOpenApp(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context))
            return;
        long lastTime = StatisticPrefs.getOpenAppTime(context);
        long now = System.currentTimeMillis();
        if (lastTime == 0
                || TimeUtil.diff(lastTime, now) >= 1) {
            // isFirst stays "1" until an open-app report succeeds and OpenAppCallback clears the
            // flag.
            String isFirst = StatisticPrefs.isFirstEnter(context) ? "1" : "0";
            ActiveReportApi.reportOpenAppWithFlag(context, isFirst, new OpenAppCallback(this, context));
        }
    }
}
