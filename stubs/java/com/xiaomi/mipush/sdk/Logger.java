// Stands in for the Xiaomi MiPush SDK (not served): holds the logger the app gives it, which
// MiPushClient writes its calls to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
