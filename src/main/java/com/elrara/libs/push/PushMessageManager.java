/*
 * Process-wide entry point for raw push payloads. onMessage parses and targets a payload through
 * PushMessageParser, drops it on MIUI devices, and shows a notification only for payloads not seen
 * recently. Repeats are found by storing the message time in a persistent key-value cache, keyed
 * by the MD5 hex of the raw text.
 */
package com.elrara.libs.push;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.common.android.lib.util.Logger;
import com.elrara.libs.appinfo.DevicePlatform;
import com.elrara.libs.cache.CachePolicy;
import com.elrara.libs.cache.KeyValueCache;

public class PushMessageManager{
    private static final String TAG = PushMessageManager.class.getSimpleName();
    private static PushMessageManager instance;

    private Context context;
    private KeyValueCache cache;

    private PushMessageManager(Context context) {
        // Keeps the application context, so the singleton holds no activity or receiver context.
        this.context = context.getApplicationContext();
        CachePolicy policy = new CachePolicy();
        policy.setMaxCount(500);
        policy.setDefaultLimit(100);
        this.cache = new KeyValueCache(this.context, "push_message", policy);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context argument
     * matters only on the first call.
     */
    public static synchronized PushMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushMessageManager(context.getApplicationContext());
        }
        return instance;
    }

    private void showNotification(Context context, PushMessage pushMsg) {
        PushNotifier.show(context, pushMsg);
    }


    private void handleMessage(String message, PushMessage pushMsg) {
        if (isNewMessage(message, pushMsg.getTime())) {
            showNotification(context, pushMsg);
        } else {
            Logger.debug(TAG, "message repeat,ignore it");
        }
    }

    private boolean isNewMessage(String message, long time) {
        String id;
        try {
            id = md5(message);
            Logger.debug(TAG, "hash message id:" + id);
        } catch (NoSuchAlgorithmException e) {
            Logger.warn(TAG, "message hash fail,use msg time");
            // With this fallback, two different messages with equal time share one cache key.
            id = String.valueOf(time);
        }

        boolean isNewMsg = true;
        String cacheTime = cache.get(id);
        if (cacheTime != null) {
            long keepTime = Long.valueOf(cacheTime);
            // A cached entry counts as a repeat unless it is more than 86400 time units older.
            // Cached 1000 and a new time of 90000 give 1000 < 3600, so the entry is refreshed and
            // the message shown.
            if (keepTime < time - 24 * 60 * 60) {
                cache.put(id, String.valueOf(time));
            } else {
                isNewMsg = false;
            }
        } else {
            cache.put(id, String.valueOf(time));
        }

        return isNewMsg;
    }

    private static String md5(String input) throws NoSuchAlgorithmException {
        byte[] messageDigest = MessageDigest.getInstance("MD5").digest(input.getBytes());

        StringBuilder sb = new StringBuilder();
        for (byte digest : messageDigest) {
            // Masking gives 0..255. Values below 16 get a leading zero so each byte becomes two
            // hex digits, with 0x0A becoming "0a".
            int num = digest & 0xFF;
            if (num < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(num));
        }
        return sb.toString();
    }

    public void onMessage(String message) {
        PushMessage pushMsg = PushMessageParser.parseMessage(context, message);

        if (pushMsg == null ) {
            Logger.debug(TAG, "message no for me,ignore it");
            return;
        }

        if(DevicePlatform.getInstance().isMiui(this.context)){
            Logger.debug(TAG, "message no for device platform,ignore it");
            return;
        }

        handleMessage(message, pushMsg);

    }
}
