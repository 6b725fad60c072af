/*
 * Receives callbacks from the XG push SDK; only text messages are acted on, and the other
 * callbacks are empty. A text message's content enters the same PushMessageManager.onMessage path
 * as MiPush pass-through payloads. There it is parsed, targeted, de-duplicated and shown by this
 * library's own notifier.
 */
package com.elrara.libs.push;

import android.content.Context;

import com.common.android.lib.util.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGPushReceiver extends XGPushBaseReceiver {
	private static final String TAG = "XGPushReceiver";

    @Override
    public void onRegisterResult(Context context, int errorCode,
            XGPushRegisterResult message) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    	
    }

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
		handleTextMessage(context, message);
	}

    @Override
    public void onNotifactionClickedResult(Context context,
            XGPushClickedResult message) {
    	
    }
    
    @Override
    public void onNotifactionShowedResult(Context context,
            XGPushShowedResult message) {
    	
    }

    private void handleTextMessage(Context context, XGPushTextMessage message) {
		// A null context or message is logged and dropped before getInstance, which needs a
		// context.
		if (context == null || message == null) {
			Logger.error(TAG, "receive xg push msg: msg is null");
			return;
		}
		String content = message.getContent();
		Logger.debug(TAG, "receive xg push msg:\n" + content);
		// PushConfig starts XG only on non-MIUI devices, so the MIUI check in onMessage does not
		// drop these messages.
		PushMessageManager.getInstance(context).onMessage(content);
	}
}
