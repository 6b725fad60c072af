// Stands in for the Xiaomi MiPush SDK (not served): registration answers with a "register"
// command result to the app's receiver; aliases and topics are kept in memory. Nothing else is
// delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private static final Set<String> aliases = new LinkedHashSet<String>();
    private static final Set<String> topics = new LinkedHashSet<String>();

    /**
     * Registers the app with its id and key.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("register app " + appId);
        // The result is always 0 and is sent at once without any server, and appKey is ignored,
        // while the real client sends both to its server.
        Intent result = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        result.setPackage(context.getPackageName());
        result.putExtra(PushMessageReceiver.EXTRA_COMMAND, COMMAND_REGISTER);
        result.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, 0L);
        context.sendBroadcast(result);
    }

    /**
     * The aliases set so far, as a copy.
     */
    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<String>(aliases);
    }

    /**
     * The topics subscribed so far, as a copy.
     */
    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<String>(topics);
    }

    /**
     * Sets an alias.
     */
    public static synchronized void setAlias(Context context, String alias, String category) {
        Logger.log("set alias " + alias);
        // The real client answers each alias and topic call with a command result in
        // onCommandResult, but these four calls only change the in-memory sets and call no
        // receiver.
        aliases.add(alias);
    }

    /**
     * Unsets an alias.
     */
    public static synchronized void unsetAlias(Context context, String alias, String category) {
        Logger.log("unset alias " + alias);
        aliases.remove(alias);
    }

    /**
     * Subscribes to a topic.
     */
    public static synchronized void subscribe(Context context, String topic, String category) {
        Logger.log("subscribe " + topic);
        topics.add(topic);
    }

    /**
     * Unsubscribes from a topic.
     */
    public static synchronized void unsubscribe(Context context, String topic, String category) {
        Logger.log("unsubscribe " + topic);
        topics.remove(topic);
    }
}
