/*
 * Sends one show or click event for an ad to /v1/report, with app, version, OS, device and view
 * type fields; the event is logged first.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.content.Context;

import com.elrara.dsp.dtdsp.DtdspConfig;
import com.common.android.lib.util.Logger;
import com.elrara.dsp.dtdsp.util.DeviceInfo;
import com.elrara.dsp.dtdsp.util.http.HttpRequest;

class AdReporter {

    static void report(Context context, String advertId, int viewType, String action) {
        Logger.debug("report", "advertId="
                + advertId + ",viewType="
                + viewType + ",action=" + action);
        // No callback is attached, so this code never sees the request's outcome.
        HttpRequest.create("/v1/report")
                .param("appid", DtdspConfig.getAppId())
                .param("version", DeviceInfo.getVersionName(context))
                .param("platform", "android")
                .param("os_ver", DeviceInfo.getOsVersion())
                .param("type", String.valueOf(viewType))
                .param("device_id", DeviceInfo.getDeviceId(context))
                .param("action", action)
                .param("id", advertId)
                .send();
    }
}
