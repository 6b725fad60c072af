/*
 * Loads the channel config from /v1/config and applies it to the ad managers. loadConfig sends the
 * request. ConfigResponseHandler then writes the result into the static adType and calls
 * applyChannel, which passes it to ChannelAdManager and TemplateAdManager. checkNetworkAndLoad
 * either schedules a delayed RetryTask or registers a connectivity receiver, and retryCount is
 * shared across calls.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.dsp.dtdsp.manager.ChannelAdManager;
import com.elrara.dsp.dtdsp.manager.TemplateAdManager;
import com.elrara.dsp.dtdsp.util.DeviceInfo;
import com.common.android.lib.util.NetworkUtils;
import com.elrara.dsp.dtdsp.util.http.HttpRequest;

/**
 * 配置加载器
 */
public class ConfigLoader {

    /**
     * 广告类型
     */
    static int adType = -1;

    /**
     * 重试次数
     */
    static int retryCount = 0;

    /**
     * 返回广告类型
     */
    public static int getAdType() {
        return adType;
    }

    /**
     * 加载配置
     */
    public static void loadConfig(final Context context) {
        ConfigCallback listener = new DefaultConfigCallback(context);
        requestConfig(context, listener);
    }

    static void requestConfig(Context context, ConfigCallback listener) {
        HttpRequest.create("/v1/config")
                .param("appid", DtdspConfig.getAppId())
                .param("version", DeviceInfo.getVersionName(context))
                .callback(new ConfigResponseHandler(context, listener))
                .send();
    }


    static void checkNetworkAndLoad(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            scheduleRetry(context);
        } else {
            // Resetting the count lets the next scheduleRetry run start again from the zero delay.
            retryCount = 0;
            registerNetworkReceiver(context);
        }
    }

    private static void scheduleRetry(Context context) {
        // At most two retries are posted while the network is up: the first with a 0 ms delay, the
        // second with 10000 ms, and later calls do nothing. new Handler() needs a Looper on the
        // calling thread.
        if (retryCount < 2) {
            new Handler().postDelayed(
                    new RetryTask(context),
                    retryCount * 10 * 1000);
            retryCount++;
        }
    }

    private static void registerNetworkReceiver(Context context) {
        NetworkReceiver receiver = new NetworkReceiver(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    static void applyChannel(Context context) {
        // While adType is still -1, neither manager changes its source.
        ChannelAdManager.getInstance(context, adType);
        TemplateAdManager.getInstance(context, adType);
    }
}
