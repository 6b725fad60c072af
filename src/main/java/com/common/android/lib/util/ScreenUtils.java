/*
 * Both methods read the DisplayMetrics of the context's resources, so the values follow that
 * context's current configuration, for example its orientation.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 屏幕高度(像素)
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
