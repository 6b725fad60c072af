package com.elrara.libs.push;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.core.lib.util.DeviceUtils;
import com.common.android.lib.util.Logger;
import com.elrara.libs.appinfo.AppInfo;
import com.elrara.libs.appinfo.DevicePlatform;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Keeps MiPush alias and topic state in line with the device id, the app version and the channel.
 */
public class PushHelper {
	private static final String TAG = PushHelper.class.getSimpleName();

	public static void refreshPush(Context context){
	    syncPushState(context);
	}

	/**
	 * The service only handles intents shaped by PushNotifier.createJumpIntent.
	 */
	private static void startJumpService(Context context,PushMessage message){
		Intent jumpService = PushNotifier.createJumpIntent(context,message);
		context.startService(jumpService);
	}
	
	public static void handleMessage(Context context,String s) {
	    PushMessageManager.getInstance(context).onMessage(s);
	}

	/**
	 * Any topic with the version prefix other than the current one is unsubscribed. The current
	 * topic is subscribed only if it is absent. With version 2.1 and topics [VERSION_2.0],
	 * VERSION_2.0 is unsubscribed and VERSION_2.1 subscribed.
	 */
	private static void syncVersionTopics(Context context, List topics) {
		String currVersionTopic = PushMessage.SUBSCRIBE_TOPIC_PREFIX_VERSION + AppInfo.getVersion(context);
		boolean currVersionSubscribed = false;
		if (null != topics && topics.size() > 0) {
			for (Object topic : topics) {
				String topicStr = (String) topic;
				if (topicStr.startsWith(PushMessage.SUBSCRIBE_TOPIC_PREFIX_VERSION)) {
					Logger.debug(TAG, "version topic :" + topicStr);

					if (!currVersionTopic.equals(topicStr)) {													
						MiPushClient.unsubscribe(context, topicStr, null);	
					} else {
						currVersionSubscribed = true;
					}
				}
			}
		}
		if (!currVersionSubscribed) {
			MiPushClient.subscribe(context, currVersionTopic, null);
		}
	}

	/**
	 * Same rule as syncVersionTopics, keyed by the channel prefix and AppInfo.getChannel.
	 */
	private static void syncChannelTopics(Context context, List topics) {
		String currChannelTopic = PushMessage.SUBSCRIBE_TOPIC_PREFIX_CHANNEL + AppInfo.getChannel(context);
		boolean currChannelSubscribed = false;
		if (null != topics && topics.size() > 0) {
			for (Object topic : topics) {
				String topicStr = (String) topic;
				if (topicStr.startsWith(PushMessage.SUBSCRIBE_TOPIC_PREFIX_CHANNEL)) {
					Logger.debug(TAG, "channal topic :" + topicStr);
					if (!currChannelTopic.equals(topicStr)) {													
						MiPushClient.unsubscribe(context, topicStr, null);	
					} else {
						currChannelSubscribed = true;
					}
				}
			}
		}
		if (!currChannelSubscribed) {
			MiPushClient.subscribe(context, currChannelTopic, null);
		}
	}
	
	/**
	 * JSON that is malformed or lacks a required field is printed and dropped, and no jump starts.
	 */
	public static void handleJsonMessage(Context context,String jsonStr){
		try {
			JSONObject json = new JSONObject(jsonStr);
			startJumpService(context, new PushMessage(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every listed topic is unsubscribed. A null or empty list does nothing.
	 */
	private static void clearTopics(Context context) {
		List<String> topics = MiPushClient.getAllTopic(context);
		if (null != topics && topics.size() > 0) {
			for (String topic : topics) {
				MiPushClient.unsubscribe(context, topic, null);
			}
		}
	}
	
	private static void syncTopics(Context context) {
		// Non-MIUI devices have all topics passed to clearTopics. MIUI devices sync version and
		// channel topics from one fetched list, then subscribe the fixed TAG_MIUI_ALL.
		if (!DevicePlatform.getInstance().isMiui(context)) {
			clearTopics(context);
		} else {
			List topics = MiPushClient.getAllTopic(context);
			syncVersionTopics(context, topics);
			syncChannelTopics(context, topics);
			MiPushClient.subscribe(context, "TAG_MIUI_ALL", null);
		}
	}
	
	private static void syncAlias(Context context) {
		// Every listed alias that differs from the device id is unset. The device id is set as alias
		// on every path.
		List<String> tokens =  MiPushClient.getAllAlias(context);
		String deviceToken = DeviceUtils.getDeviceId(context);
		if (null != tokens && tokens.size() > 0) {
			boolean currAliasSubscribed = false; 
			for (String token : tokens) {
				if (deviceToken.equals(token)) {
					currAliasSubscribed = true;
				} else {
					MiPushClient.unsetAlias(context, token, null);
				}
			}
			if (!currAliasSubscribed) {
				MiPushClient.setAlias(context, DeviceUtils.getDeviceId(context), null);
			}
			MiPushClient.setAlias(context, deviceToken, null);
		} else {                                                                                                                                       
			MiPushClient.setAlias(context, deviceToken, null);
		}
	}	
	
	private static void syncPushState(Context context) {
		// Alias is synced before topics.
		syncAlias(context);
		syncTopics(context);
	}
}
