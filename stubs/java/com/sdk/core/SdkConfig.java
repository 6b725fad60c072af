// Stands in for the sdk-core SDK (not served): it keeps the debug switch the app sets.
package com.sdk.core;

public class SdkConfig {
    private static boolean debugMode = false;

    public static void setDebugMode(boolean debugMode) {
        SdkConfig.debugMode = debugMode;
    }
}
