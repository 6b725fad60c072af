/*
 * Filter for the "gdt" channel, driven only by the process-wide test mode flag.
 */
package com.elrara.dsp.dtdsp.config;

import android.content.Context;

/**
 * Decides whether the "gdt" channel may be used.
 */
class GdtFilter {

    /**
     * GDT ads are blocked in test mode, so test runs show and click only the dsp's own ads.
     */
    static boolean isBlocked(Context context) {
        return TestModeConfig.isTestMode();
    }
}
