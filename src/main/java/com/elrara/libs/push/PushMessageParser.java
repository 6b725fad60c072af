/*
 * Turns a raw payload into a PushMessage, or into null when the JSON is malformed, the configured
 * handler refuses the type, or the message targets other app versions or channels.
 * PushMessageManager treats null as a message not meant for this app.
 */
package com.elrara.libs.push;

import android.content.Context;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.android.lib.util.AppUtils;
import com.common.android.lib.util.Logger;
import com.elrara.libs.appinfo.AppInfo;

public class PushMessageParser {
    private static final String TAG = PushMessageParser.class.getSimpleName();

    /**
     * Null comes back for every rejection, so callers cannot tell which check failed.
     */
    public static PushMessage parseMessage(Context context, String message) {
        PushMessage pushMsg = parseAndValidate(message);
        if (pushMsg == null) {
            return null;
        }

        if (!isTargeted(context, pushMsg)) {
            return null;
        }

        return pushMsg;
    }

    private static PushMessage parseAndValidate(String message) {
        PushMessage pushMsg;
        try {
            JSONObject json = new JSONObject(message);
            pushMsg = new PushMessage(json);
        } catch (JSONException e) {
            // A missing required key also ends up here, because the PushMessage constructor throws
            // JSONException for it.
            Logger.logException(e);
            pushMsg = null;
        }
        // pushMsg is null here only when parsing threw.
        if (pushMsg == null) {
            Logger.error(TAG, "textMessage(): pushMsg is null");
            return null;
        }

        // Unknown types are only rejected when a handler is configured and refuses them
        if (!PushType.isValid(pushMsg.getType())) {
            if(PushConfig.pushHandler != null){
                if(!PushConfig.pushHandler.accept(pushMsg.getType())){
                    Logger.error(TAG, "textMessage(): pushMsg.type invalid, type=" + pushMsg.getType());
                    return null;
                }
            }
        }
        return pushMsg;
    }

    private static boolean isTargeted(Context context, PushMessage pushMsg) {
        boolean targeted = true;

        HashSet versions = pushMsg.getVersions();
        HashSet channels = pushMsg.getChannels();

        String version = AppUtils.getVersionName(context);
        String channel = AppInfo.getChannel(context);
        // An empty set accepts any value. Otherwise the exact string must match, so versions
        // {"2.0"} with app version "2.1" fails.
        boolean versionOk = versions.size() == 0 || versions.contains(version);
        boolean channelOk = channels.size() == 0 || channels.contains(channel);

        // Both checks must hold: a matching version with a non-matching channel is still rejected.
        if (!(versionOk && channelOk)) {
            Logger.debug(TAG, "version or channel is out of settings");
            targeted = false;
        }
        return targeted;
    }
}
