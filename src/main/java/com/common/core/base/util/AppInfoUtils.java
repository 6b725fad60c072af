/*
 * Builds one log line that names the app's package, versionName and versionCode.
 */
package com.common.core.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.common.android.lib.util.Logger;

public class AppInfoUtils {

    /**
     * 应用信息: 包名、版本名称和版本号, 用于日志输出
     */
    public static String getAppInfo(Context context) {
        StringBuilder info = new StringBuilder();
        info.append("packageName=").append(context.getPackageName());
        // The package name is appended first and needs no lookup, so when the package info read
        // fails the string still holds "packageName=..." without the version parts.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            info.append(", versionName=").append(packageInfo.versionName);
            info.append(", versionCode=").append(packageInfo.versionCode);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return info.toString();
    }
}
