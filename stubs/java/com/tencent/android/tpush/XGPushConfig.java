// Stands in for the Tencent XG push SDK (not served): the debug switch and the token that
// XGPushManager.registerPush got, both in memory.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean debug = false;
    static String token;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    /**
     * null until registerPush has run.
     */
    public static String getToken(Context context) {
        return token;
    }
}
