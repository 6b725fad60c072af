// Stands in for the Tencent XG push SDK (not served): registration gives this install a token
// kept in memory; nothing is delivered.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    /**
     * account is only logged here, while the real SDK binds the token to that account.
     */
    public static synchronized void registerPush(Context context, String account) {
        if (XGPushConfig.token == null) {
            XGPushConfig.token = UUID.randomUUID().toString().replace("-", "");
        }
        if (XGPushConfig.debug) {
            Log.d("XGPushManager", "registered account " + account + ", token " + XGPushConfig.token);
        }
    }
}
