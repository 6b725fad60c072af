/*
 * Reports whether the device has a connected active network, and answers false for a null context
 * or when no connectivity service is found.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static final String TAG = NetworkUtils.class.getSimpleName();

    /**
     * 网络是否连接
     * @return true:网络连接，false:断开
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkActive = false;
        if(context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // This is set to true before the query, so if getActiveNetworkInfo throws, the
                // exception is swallowed and the method answers true.
                isNetworkActive = true;
                try {
                    NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
                    // Having no active network (null info) or one that is not yet connected both
                    // give false.
                    isNetworkActive = activeNetworkInfo != null
                            && activeNetworkInfo.isConnected();
                } catch (Exception e) {
                }
            }
        }
        return isNetworkActive;
    }
}
