/*
 * Default handler for the outcome of a config load, tied to ConfigLoader's shared static retry
 * count.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

/**
 * A loaded config resets the retry count; a failed one retries, or waits for the network.
 */
class DefaultConfigCallback implements ConfigCallback {

    final Context context;

    DefaultConfigCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLoaded() {
        // Cleared so that later failures count their retries from zero again.
        ConfigLoader.retryCount = 0;
    }

    @Override
    public void onFailed() {
        // ConfigLoader decides whether to retry or to wait for a connection.
        ConfigLoader.checkNetworkAndLoad(context);
    }
}
