// Stands in for the Xiaomi MiPush SDK (not served): turns the broadcast below into the callbacks
// a subclass overrides. The extras are this stand-in's own; nothing calls
// onNotificationMessageArrived.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    /** String: the message content. */
    public static final String EXTRA_CONTENT = "mipush_content";
    /** Bundle of strings: the message's extra pairs. */
    public static final String EXTRA_EXTRA = "mipush_extra";
    /** boolean: the user clicked the message's notification; otherwise it is a pass-through. */
    public static final String EXTRA_CLICKED = "mipush_clicked";
    /** String: present on a command result, e.g. "register". */
    public static final String EXTRA_COMMAND = "mipush_command";
    /** long: the command's result code, 0 on success. */
    public static final String EXTRA_RESULT_CODE = "mipush_result_code";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_COMMAND)) {
            MiPushCommandMessage cmdMessage = new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                    intent.getLongExtra(EXTRA_RESULT_CODE, 0));
            onCommandResult(context, cmdMessage);
            if (MiPushClient.COMMAND_REGISTER.equals(cmdMessage.getCommand())) {
                onReceiveRegisterResult(context, cmdMessage);
            }
        } else if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                onNotificationMessageClicked(context, toMessage(intent));
            } else {
                onReceivePassThroughMessage(context, toMessage(intent));
            }
        }
    }

    private static MiPushMessage toMessage(Intent intent) {
        Map<String, String> extra = new HashMap<String, String>();
        Bundle bundle = intent.getBundleExtra(EXTRA_EXTRA);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extra.put(key, String.valueOf(bundle.get(key)));
            }
        }
        return new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT), extra);
    }

    /**
     * All five callbacks are abstract here, so a subclass must implement each one, while the real
     * class gives them empty bodies.
     */
    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage cmdMessage);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMessage);
}
