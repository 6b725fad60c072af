/*
 * Library setup, which only switches the shared Logger's output on or off.
 */
package com.elrara.libs.base;

import android.content.Context;

import com.common.android.lib.util.Logger;

/**
 * libs的初始化入口, 在Application中调用
 */
public class LibConfig {

    /**
     * @param debug 是否输出libs的调试日志
     */
    public static void init(Context context, boolean debug) {
        Logger.setEnabled(debug);
    }
}
