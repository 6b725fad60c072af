/*
 * Result handler for the open-app report. On success it clears the first-enter flag, so later
 * reports send isFirst "0", and it stores the time of the response, not of the request, as the
 * throttle time. On failure it only logs, which leaves both values in place so the report is
 * retried.
 */
package com.elrara.libs.statistic;

import android.content.Context;

import com.elrara.libs.http.ResultCallback;
import com.common.android.lib.util.Logger;

import org.json.JSONObject;

class OpenAppCallback implements ResultCallback {

    final ActiveReporter reporter;
    private Context context;

    public OpenAppCallback(ActiveReporter reporter, Context context) {
        this.reporter = reporter;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        return null;
    }

    @Override
    public void onFailure(int ret, String msg) {
        Logger.error("StatisticLogic", "post deviceId open app fail ret = " + ret);
    }

    @Override
    public void onSuccess(Object value) {
        Logger.info("StatisticLogic", "post deviceId open app success");
        StatisticPrefs.saveFirstEnter(context, false);
        StatisticPrefs.saveOpenAppTime(context, System.currentTimeMillis());
    }
}
