// Stands in for the Tencent XG push SDK (not served): keeps the pro-mode switch in memory.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPro {
    private static boolean enabled = false;

    public static void enableXGPro(Context context, boolean enable) {
        enabled = enable;
    }
}
