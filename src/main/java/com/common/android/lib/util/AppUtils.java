/*
 * Reads facts about the running app and hides the soft keyboard. Each package lookup catches its
 * own failure, logs it through Logger and falls back to a default, so callers never see a package
 * exception.
 */
package com.common.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * 获取应用版本名称, 获取失败时返回""
     */
    public static String getVersionName(Context context) {
        // Stays "" when the lookup throws, so callers can use the result without a null check.
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return versionName;
    }

    /**
     * 读取AndroidManifest中application下的meta-data, 没有时返回null
     */
    public static Object getMetaData(Context context, String key) {
        Object value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data entries has a null bundle, and value then stays null.
            if (appInfo.metaData != null) {
                value = appInfo.metaData.get(key);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        // Logged on every call, whether or not the key was found.
        Logger.debug(TAG, "meta-data " + key + "=" + value);
        return value;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View focusView = activity.getCurrentFocus();
        // With no focused view, the decor view still carries the window token, so the keyboard can
        // be hidden anyway.
        if (focusView == null) {
            focusView = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }
}
