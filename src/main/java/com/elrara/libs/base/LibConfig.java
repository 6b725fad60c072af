package com.elrara.libs.base;

import android.content.Context;

import com.common.android.lib.util.Logger;
import com.elrara.libs.appinfo.AppInfo;

/**
 * libs的初始化入口, 在Application中调用
 */
public class LibConfig {
    private static final String TAG = LibConfig.class.getSimpleName();

    /**
     * @param debug 是否输出libs的调试日志
     */
    public static void init(Context context, boolean debug) {
        Logger.setEnabled(debug);
        Logger.debug(TAG, "init: channel=" + AppInfo.getChannel(context)
                + ", version=" + AppInfo.getVersion(context));
    }
}
