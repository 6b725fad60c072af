// Stands in for the Tencent XG push SDK (not served): turns the broadcasts below into the
// callbacks a subclass overrides. The extras are this stand-in's own.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    /** String: the text message's content. */
    public static final String EXTRA_CONTENT = "xg_content";
    /** String, on FEEDBACK: one of the FEEDBACK_ values below. */
    public static final String EXTRA_FEEDBACK = "xg_feedback";
    /** int, on FEEDBACK: 0 on success. */
    public static final String EXTRA_ERROR_CODE = "xg_error_code";
    /** String, on FEEDBACK: the tag name (set_tag, delete_tag). */
    public static final String EXTRA_TAG_NAME = "xg_tag_name";

    public static final String FEEDBACK_REGISTER = "register";
    public static final String FEEDBACK_UNREGISTER = "unregister";
    public static final String FEEDBACK_SET_TAG = "set_tag";
    public static final String FEEDBACK_DELETE_TAG = "delete_tag";
    public static final String FEEDBACK_CLICKED = "clicked";
    public static final String FEEDBACK_SHOWED = "showed";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_CONTENT)));
        } else if (ACTION_FEEDBACK.equals(action)) {
            String feedback = intent.getStringExtra(EXTRA_FEEDBACK);
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            String tagName = intent.getStringExtra(EXTRA_TAG_NAME);
            if (FEEDBACK_REGISTER.equals(feedback)) {
                onRegisterResult(context, errorCode, new XGPushRegisterResult());
            } else if (FEEDBACK_UNREGISTER.equals(feedback)) {
                onUnregisterResult(context, errorCode);
            } else if (FEEDBACK_SET_TAG.equals(feedback)) {
                onSetTagResult(context, errorCode, tagName);
            } else if (FEEDBACK_DELETE_TAG.equals(feedback)) {
                onDeleteTagResult(context, errorCode, tagName);
            } else if (FEEDBACK_CLICKED.equals(feedback)) {
                onNotifactionClickedResult(context, new XGPushClickedResult());
            } else if (FEEDBACK_SHOWED.equals(feedback)) {
                onNotifactionShowedResult(context, new XGPushShowedResult());
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
