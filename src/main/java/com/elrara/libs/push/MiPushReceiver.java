/*
 * Receives MiPush callbacks and routes them into PushHelper. A clicked notification goes straight
 * to the jump service. A pass-through payload goes through parsing, targeting, de-duplication and
 * notification in PushMessageManager. A successful register result resyncs alias and topics. The
 * other callbacks only log or do nothing.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.common.android.lib.util.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushReceiver extends PushMessageReceiver {
	private static final String TAG = MiPushReceiver.class.getSimpleName();

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage cmdMessage) {
	}

	@Override
	public void onNotificationMessageArrived(Context context,
			MiPushMessage message) {
		Logger.debug(TAG, "onNotificationMessageArrived msg :" + message.getContent() + ",extra:" + message.getExtra());
	}

	@Override
	public void onNotificationMessageClicked(Context context,
			MiPushMessage message) {
		if(context != null && message !=null){
			String msgContent = message.getContent();
			Logger.debug(TAG,"onNotificationMessageClicked msg :" + msgContent);
			// The content is parsed as the JSON shape PushMessage expects; on a JSONException the
			// trace is printed and nothing is launched.
			PushHelper.handleJsonMessage(context,msgContent);
		}else{
			Logger.debug(TAG,"onNotificationMessageClicked but context:" + context + ",message:" + message);
		}
	}

	@Override
	public void onReceivePassThroughMessage(Context context,
			MiPushMessage message) {

		Logger.debug(TAG,"onReceivePassThroughMessage");

		if (context != null && message != null){
			String msgContent = message.getContent();
			Logger.debug(TAG, "recieve msg content:" + msgContent);
			// This payload is not launched directly: a notification is shown only if the message
			// passes the parser and is not a repeat.
			PushHelper.handleMessage(context, msgContent);
		}else{
			Logger.debug(TAG, "onReceivePassThroughMessage but context:" + context + ",message:" + message);
		}
	}

	@Override
	public void onReceiveRegisterResult(Context context,
			MiPushCommandMessage cmdMessage) {
		Logger.debug(TAG,"onReceiveRegisterResult");
		// Alias and topics are resynced only for the "register" command when its result code is 0.
		if ("register".equals(cmdMessage.getCommand())) {
			if (cmdMessage.getResultCode() == 0) {

				PushHelper.refreshPush(context);
			}
		}
	}
}
