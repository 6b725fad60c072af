// Stands in for the Xiaomi MiPush SDK (not served): the result of a command such as "register".
package com.xiaomi.mipush.sdk;

/**
 * The real class also carries the command's arguments, category and reason.
 */
public class MiPushCommandMessage {
    private final String command;
    private final long resultCode;

    MiPushCommandMessage(String command, long resultCode) {
        this.command = command;
        this.resultCode = resultCode;
    }

    /**
     * The command name.
     */
    public String getCommand() {
        return command;
    }

    /**
     * 0 on success.
     */
    public long getResultCode() {
        return resultCode;
    }
}
