/*
 * Static lookups of the app's channel and version name, read through AppUtils on every call
 * without caching; a channel meta-data value of any type is turned into text by String.valueOf.
 */
package com.elrara.libs.appinfo;

import android.content.Context;

import com.common.android.lib.util.AppUtils;

/**
 * 应用的渠道和版本
 */
public class AppInfo {

    /**
     * 渠道号, 来自AndroidManifest中的UMENG_CHANNEL meta-data, 没有时返回""
     */
    public static String getChannel(Context context) {
        Object channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
        return channel == null ? "" : String.valueOf(channel);
    }

    /**
     * 版本名称
     */
    public static String getVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}
