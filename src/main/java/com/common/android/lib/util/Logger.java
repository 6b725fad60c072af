/*
 * Sends every Android log call through one static switch that starts off, so all methods stay
 * silent until setEnabled(true) is called. Tags get a "DT_" prefix, and a null message is logged
 * as the text "null".
 */
package com.common.android.lib.util;

import android.util.Log;

public class Logger {
    private static boolean enabled = false;

    /** 非正常异常打印 */
    public static void logException(Exception ex){
        // Exceptions go to the fixed "DT_Exception" tag and also print their stack trace; a null
        // exception logs nothing.
        if(isEnabled() && ex != null){
            Log.e("DT_Exception", ex.toString());
            ex.printStackTrace();
        }
    }

    public static void debug(String tag, String desc) {
        if(isEnabled()) {
            if(desc == null) {
                Log.d("DT_" + tag, "null");
            } else {
                Log.d("DT_" + tag, desc);
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag is a plain static field, so one call changes logging for every caller in the
     * process.
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void info(String tag, String desc){
        if(isEnabled()){
            if(desc == null) {
                Log.i("DT_" + tag, "null");
            } else {
                Log.i("DT_" + tag, desc);
            }
        }
    }

    public static void warn(String tag, String desc){
        if(isEnabled()){
            if(desc == null){
                Log.w("DT_" + tag, "null");
            } else {
                Log.w("DT_" + tag, desc);
            }
        }
    }

    public static void error(String tag, String desc){
        if (isEnabled()){
            if(desc == null) {
                Log.e("DT_" + tag, "null");
            } else {
                Log.e("DT_" + tag, desc);
            }
        }
    }
}
