/*
 * Detects MIUI by reading a system property through reflection, once per process: the lazily
 * created singleton caches the answer in a Boolean, where null means not yet checked.
 */
package com.elrara.libs.appinfo;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.lib.util.Logger;

import java.lang.reflect.Method;

/**
 * 设备系统平台. 系统属性ro.miui.ui.version.name不为空时是MIUI, 结果只读取一次
 */
public class DevicePlatform {
    private static final String TAG = DevicePlatform.class.getSimpleName();
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    private static DevicePlatform instance;

    private Boolean miui;

    private DevicePlatform() {
    }

    public static synchronized DevicePlatform getInstance() {
        if (instance == null) {
            instance = new DevicePlatform();
        }
        return instance;
    }

    /**
     * Synchronized with the cache so two threads never both read the property; a failed read gives
     * null, which counts as not MIUI and is cached, so it is never retried.
     */
    public synchronized boolean isMiui(Context context) {
        if (miui == null) {
            String versionName = getSystemProperty(KEY_MIUI_VERSION_NAME);
            Logger.debug(TAG, KEY_MIUI_VERSION_NAME + "=" + versionName);
            miui = !TextUtils.isEmpty(versionName);
        }
        return miui;
    }

    /**
     * android.os.SystemProperties不在公开API中, 通过反射读取
     */
    private static String getSystemProperty(String key) {
        try {
            // Any reflection failure, such as a missing class or method, lands in the catch below.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }
}
