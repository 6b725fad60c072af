/*
 * Static holder for the ad SDK's credentials and user info, plus its init entry point.
 * setAppCredentials has to run before init: with an empty appId, init only logs a warning and
 * skips HTTP setup and config loading. Logging and test mode are applied in both cases. The
 * getters return whatever was last set, or null if nothing was.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.dsp.dtdsp.config.ConfigLoader;
import com.elrara.dsp.dtdsp.config.TestModeConfig;
import com.common.android.lib.util.Logger;
import com.elrara.dsp.dtdsp.util.http.HttpRequest;

public class DtdspConfig {
    private static String appId;
    private static String userId;
    private static String channel;
    private static String appKey;
    private static String appSecret;

    /**
     * Public and false by default; no method here changes it.
     */
    public static boolean enabled = false;

    public static final int[] adTypes = new int[]{
            0,
            1,
            2,
            3
    };

    public static void init(Context context, boolean isTestMode, boolean isDebug) {
        Logger.setEnabled(isDebug);
        TestModeConfig.setTestMode(isTestMode);
        // TextUtils.isEmpty is true for both null and "", so an unset appId and a blank one are
        // treated the same way.
        if (TextUtils.isEmpty(appId)) {
            Logger.warn(DtdspConfig.class.getSimpleName(), "_appId null,please setup first");
        } else {
            // HttpRequest is initialized before ConfigLoader.loadConfig runs.
            HttpRequest.init(context);
            ConfigLoader.loadConfig(context);
        }
    }

    public static void setAppCredentials(String appId, String appSecret) {
        DtdspConfig.appId = appId;
        DtdspConfig.appSecret = appSecret;
    }

    public static void setUserInfo(String userId, String channel, String appKey) {
        DtdspConfig.userId = userId;
        DtdspConfig.channel = channel;
        DtdspConfig.appKey = appKey;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }
}
