/*
 * Posts activity reports to the active.json endpoint under UrlConfig.httpBaseUrl through
 * RequestBuilder, and the result goes to the caller's ResultCallback. Both calls hit the same url.
 * They differ only in isOpenApp ("0" or "1") and in whether isFirst is fixed to "0" or supplied by
 * the caller.
 */
package com.elrara.libs.statistic;

import android.content.Context;

import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.http.RequestBuilder;
import com.elrara.libs.http.ResultCallback;

class ActiveReportApi {

    private static final String activeUrl = UrlConfig.httpBaseUrl
            + "/mobi/v1/report/active.json";

    static void reportNotOpenApp(Context context, ResultCallback callback) {
        RequestBuilder.createWithListener(context, activeUrl, callback)
                .addParam("isFirst", "0")
                .addParam("isOpenApp", "0")
                .post();
    }

    static void reportOpenAppWithFlag(Context context, String isFirst, ResultCallback callback) {
        RequestBuilder.createWithListener(context, activeUrl, callback)
                .addParam("isFirst", isFirst)
                .addParam("isOpenApp", "1")
                .post();
    }
}
