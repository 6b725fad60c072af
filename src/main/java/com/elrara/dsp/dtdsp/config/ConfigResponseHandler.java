/*
 * Handles the config response by reading data.channel and mapping it to ConfigLoader.adType. It
 * then applies the type to the managers and tells the listener whether loading finished or failed.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.dsp.dtdsp.util.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigResponseHandler implements HttpCallback {

    final Context context;
    final ConfigCallback listener;

    ConfigResponseHandler(Context context, ConfigCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Object parseResponse(JSONObject response) throws JSONException {
        // A missing data object or channel key throws JSONException here.
        String channel = response.getJSONObject("data")
                .getString("channel");
        return channel;

    }

    @Override
    public void onSuccess(Object obj) {
        onChannelReceived((String) obj);
    }

    public void onChannelReceived(String channel) {
        // gdt maps to 1 unless GdtFilter blocks it, and dt maps to 0. Any other value, or a
        // blocked gdt, leaves adType as it was, which is -1 on the first load.
        if ("gdt".equals(channel)
                && !GdtFilter.isBlocked(context)) {
            ConfigLoader.adType = 1;
        } else if ("dt".equals(channel)) {
            ConfigLoader.adType = 0;
        }
        // DtdspConfig.enabled overrides the channel and forces 1.
        if (DtdspConfig.enabled) {
            ConfigLoader.adType = 1;
        }
        ConfigLoader.applyChannel(context);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (listener != null) {
            listener.onFailed();
        }
    }
}
