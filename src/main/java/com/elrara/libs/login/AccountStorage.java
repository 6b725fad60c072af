/*
 * Persists one AccountInfo in a preference store as encrypted JSON. save serializes, encrypts and
 * writes under one key; load reads, decrypts and parses, returning null when nothing is stored or
 * any step yields empty or bad data. The stored JSON uses its own field names, not the server's.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.libs.crypto.CryptoUtils;
import com.elrara.libs.prefs.SharedPreferenceStore;

import org.json.JSONObject;

class AccountStorage {

    /**
     * Created on first use with whichever context arrives first, then shared by all calls.
     */
    private static SharedPreferenceStore prefs = null;
    private static String STORE_KEY = "accout_data";

    static AccountInfo load(Context context) {
        AccountInfo user = null;
        String data = getPrefs(context).getString(STORE_KEY, "");
        if (!TextUtils.isEmpty(data)) {
            data = CryptoUtils.decrypt(data);
            if (!TextUtils.isEmpty(data))
                user = parseAccount(data);
        }
        return user;
    }

    private static AccountInfo parseAccount(String data) {
        if (TextUtils.isEmpty(data))
            return null;
        AccountInfo info = null;
        try {
            JSONObject obj = new JSONObject(data);
            String auth = obj.getString("auth");
            String phone = obj.getString("user_phone_number");
            long expireTime = obj.getLong("overdue_time");
            String userId = obj.getString("user_id");
            info = new AccountInfo(auth, expireTime, phone, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private static String serialize(AccountInfo info) {
        String data = null;
        try {
            JSONObject obj = new JSONObject();
            obj.put("auth", info.getAuthToken());
            obj.put("overdue_time", info.getExpireTime());
            obj.put("user_phone_number", info.getPhone());
            obj.put("user_id", info.getUserId());
            data = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    static void save(Context context, AccountInfo info) {
        String data = serialize(info);
        if (!TextUtils.isEmpty(data)) {
            data = CryptoUtils.encrypt(data);
            // Only non-empty ciphertext replaces the stored value; an empty result leaves the
            // previous account in place.
            if (!TextUtils.isEmpty(data))
                getPrefs(context).putString(STORE_KEY, data);
        }
    }

    private static SharedPreferenceStore getPrefs(Context context) {
        if (prefs == null)
            prefs = new SharedPreferenceStore(context, "com_elrara_apps_account_data");
        return prefs;
    }

}
