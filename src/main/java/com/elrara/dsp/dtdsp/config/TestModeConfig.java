/*
 * Process-wide test mode flag, false until it is set; GdtFilter reads it.
 */
package com.elrara.dsp.dtdsp.config;

/**
 * 测试模式开关，由 DtdspConfig.init 设置
 */
public class TestModeConfig {

    /**
     * Static, so one setting holds for the whole process.
     */
    private static boolean testMode = false;

    public static void setTestMode(boolean testMode) {
        TestModeConfig.testMode = testMode;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
