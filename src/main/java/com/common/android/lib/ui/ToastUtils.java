/*
 * Shows short toasts but drops repeats: a message equal to the last one of its kind is not shown
 * again until 3000 ms have passed since it was last shown. Resource-id toasts and text toasts each
 * keep their own static memory, so each kind is throttled on its own, and a different message
 * always shows at once.
 */
package com.common.android.lib.ui;

import android.content.Context;
import android.widget.Toast;

import com.common.android.lib.util.Logger;

/**
 * Toast防抖动
 */
public class ToastUtils {
    private static long lastTextToastTime = 0;
    private static String lastTextToast = "";
    private static long lastResToastTime = 0;
    private static int lastResId = -1;

    public static void showToast(Context context, int resId){
        try {
            if (context == null) {
                return;
            }
            long currTime = System.currentTimeMillis();
            // Example: resId 7 shown at t=0 and again at t=1500 is dropped; at t=3000 it shows and
            // starts a new window.
            if(lastResId!=resId || currTime - lastResToastTime >= 3000) {
                lastResToastTime = currTime;
                lastResId = resId;
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        } catch(Exception e) {
            Logger.logException(e);
        }
    }

    public static void showToast(Context context, String info){
        if(info == null || context == null)
            return;
        long currTime = System.currentTimeMillis();
        if(!info.equals(lastTextToast) || currTime - lastTextToastTime >= 3000) {
            lastTextToastTime = currTime;
            lastTextToast = info;
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        }
    }
}
