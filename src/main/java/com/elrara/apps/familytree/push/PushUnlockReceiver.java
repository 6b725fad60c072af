/*
 * Listens for the device unlock broadcast, asks PushActivateStore whether an activation reminder
 * is due and, if so, posts a local notification built from app resources. Calling shouldActivate
 * is not read-only: a true answer also records the current time, so at most one notification
 * follows per elapsed interval.
 */
package com.elrara.apps.familytree.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrara.apps.relative.R;
import com.elrara.libs.push.PushMessage;
import com.elrara.libs.push.PushNotifier;
import com.common.android.lib.util.Logger;

public class PushUnlockReceiver extends BroadcastReceiver {
    /**
     * Builds a message of type 1 with the app name as title, one string resource as both content
     * and ticker, and an empty link, then hands it to PushNotifier.showAsJump.
     */
    private void sendUnlockNotification(Context context) {
        PushMessage message = new PushMessage();
        int pushId = 1;
        message.setType(pushId);

        String content = context.getResources().getString(R.string.push_activate_user_content);
        message.setTitle(context.getResources().getString(R.string.app_name));
        message.setContent(content);
        message.setTicker(content);
        message.setLink("");
        PushNotifier.showAsJump(context, message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("ft", "PushUnlockReceiver");
        String action = intent.getAction();
        // Any other action reaching this receiver is ignored.
        if(Intent.ACTION_USER_PRESENT.endsWith(action)){
            Logger.debug("ft", "PushUnlockReceiver1");
            if(PushActivateStore.shouldActivate(context)) {
                Logger.debug("ft", "PushUnlockReceiver2");
                sendUnlockNotification(context);
            }
        }
    }

}
