/*
 * One-shot broadcast receiver: on the first broadcast that finds a network, it unregisters and
 * loads the config again.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.android.lib.util.NetworkUtils;

/**
 * Waits for a connection, then unregisters itself and loads the config again.
 */
class NetworkReceiver extends BroadcastReceiver {

    final Context context;

    NetworkReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Broadcasts without a usable network are ignored, and the receiver stays registered for
        // the next one.
        if (NetworkUtils.isNetworkAvailable(ctx)) {
            // Registered on the application context by ConfigLoader, so unregistered there too.
            context.getApplicationContext().unregisterReceiver(this);
            // Because it unregisters before loading, a later broadcast cannot start a second load
            // from this receiver.
            ConfigLoader.loadConfig(context);
        }
    }
}
