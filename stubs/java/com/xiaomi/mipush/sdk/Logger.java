// Stands in for the Xiaomi MiPush SDK (not served): holds the logger the app gives it, which
// MiPushClient writes its calls to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.a.a.c.a_2;

public class Logger {
    private static a_2 logger;

    public static void a(Context context, a_2 newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        if (logger != null) {
            logger.a(content);
        }
    }
}
