/*
 * Result handler for the not-open-app report. It ignores the response body. On success it stores
 * the time captured in ActiveReporter before the request, which the next throttle check compares
 * against. Failures are only logged, which keeps the old time so the report is retried.
 */
package com.elrara.libs.statistic;

import android.content.Context;

import com.elrara.libs.http.ResultCallback;
import com.common.android.lib.util.Logger;

import org.json.JSONObject;

class NotOpenAppCallback implements ResultCallback {

    final ActiveReporter reporter;
    private Context context;
    private long time;

    public NotOpenAppCallback(ActiveReporter reporter, Context context, long now) {
        this.reporter = reporter;
        this.context = context;
        this.time = now;
    }

    @Override
    public Object parse(JSONObject json) {
        return null;
    }

    @Override
    public void onFailure(int ret, String msg) {
        Logger.error("StatisticLogic", "post deviceId not open app fail ret = " + ret);
    }

    @Override
    public void onSuccess(Object value) {
        Logger.info("StatisticLogic", "post deviceId not open app success");
        StatisticPrefs.saveNotOpenAppTime(context, time);
    }

}
