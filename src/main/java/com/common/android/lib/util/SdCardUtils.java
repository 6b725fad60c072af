/*
 * Checks whether external storage is mounted and logs the result at debug level.
 */
package com.common.android.lib.util;

import android.os.Environment;

public class SdCardUtils {
    private static final String TAG = SdCardUtils.class.getSimpleName();

    public static boolean isSdCardReady() {
        // Only the exact MEDIA_MOUNTED state counts, so a read-only mount is reported as not
        // ready.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Logger.debug(TAG, "SDCard ready");
            return true;
        } else {
            Logger.debug(TAG, "SDCard not ready");
            return false;
        }
    }
}
