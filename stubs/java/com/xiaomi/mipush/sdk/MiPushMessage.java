// Stands in for the Xiaomi MiPush SDK (not served): a message handed to PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import java.util.Map;

/**
 * The real class also carries the message id, title, description, topic and alias.
 */
public class MiPushMessage {
    private final String content;
    private final Map<String, String> extra;

    MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * The message content.
     */
    public String getContent() {
        return content;
    }

    /**
     * The message's extra key-value pairs.
     */
    public Map<String, String> getExtra() {
        return extra;
    }
}
