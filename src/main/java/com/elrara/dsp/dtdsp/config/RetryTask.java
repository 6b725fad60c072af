/*
 * Runnable that loads the config again through ConfigLoader when it runs, so it can be posted as a
 * delayed retry.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

/**
 * 延时重新加载配置
 */
class RetryTask implements Runnable {

    final Context context;

    RetryTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ConfigLoader.loadConfig(context);
    }
}
