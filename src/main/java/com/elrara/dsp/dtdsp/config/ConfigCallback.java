/*
 * Reports whether a config load succeeded or failed.
 */
package com.elrara.dsp.dtdsp.config;

/**
 * 配置加载结果回调
 */
public interface ConfigCallback {
    void onLoaded();

    void onFailed();
}
