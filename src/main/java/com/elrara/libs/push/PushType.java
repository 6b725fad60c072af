/*
 * Fixed type codes 0 and 1; isValid is false for any other code, which a PushHandler may still
 * accept.
 */
package com.elrara.libs.push;

/**
 * The message types this library shows itself.
 */
public class PushType {
    /**
     * 通知
     */
    public static final int NOTIFY = 0;
    /**
     * 通知并跳转，见 PushNotifier.showAsJump
     */
    public static final int NOTIFY_JUMP = 1;

    public static boolean isValid(int type) {
        return type == NOTIFY || type == NOTIFY_JUMP;
    }
}
