// Stands in for the Xiaomi MiPush SDK (not served): the logger interface that
// com.xiaomi.mipush.sdk.Logger.setLogger takes.
package com.xiaomi.channel.commonutils.logger;

/**
 * The real interface also declares setTag.
 */
public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
