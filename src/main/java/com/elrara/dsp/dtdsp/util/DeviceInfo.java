/*
 * Each method forwards to a shared util class or to Build, so the ad code reads all device and app
 * facts through this one class.
 */
package com.elrara.dsp.dtdsp.util;

import android.content.Context;
import android.os.Build;

import com.common.android.lib.util.AppUtils;
import com.common.android.lib.util.ScreenUtils;
import com.common.core.lib.util.DeviceUtils;

/**
 * 广告请求和上报用的设备信息
 */
public class DeviceInfo {

    /**
     * The app's versionName, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Stays the same across calls: ANDROID_ID, or a stored random id when ANDROID_ID is empty.
     */
    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    /**
     * Width in pixels for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
