/*
 * Holds one logged-in account: auth token, absolute expiry time in milliseconds, phone and user
 * id. parse builds it from a login response, while AccountStorage rebuilds it from stored JSON
 * through the package-private constructor.
 */
package com.elrara.libs.login;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfo {

    private String authToken;
    private long expireTime;
    private String phone;
    private String userId;

    AccountInfo(String authToken, long expireTime, String phone, String userId) {
        this.authToken = authToken;
        this.expireTime = expireTime;
        this.phone = phone;
        this.userId = userId;
    }

    /**
     * Reads data.auth and data.authLeftTime, which throw JSONException when absent; a missing
     * userId becomes an empty string. Example: authLeftTime 3600 gives an expiry 3,600,000 ms
     * after now.
     */
    static AccountInfo parse(String phone, JSONObject obj) throws JSONException {
        if (obj == null)
            return null;
        JSONObject data = obj.getJSONObject("data");
        String auth = data.getString("auth");
        long leftTime = data.getLong("authLeftTime");
        // authLeftTime is in seconds
        long expireTime = System.currentTimeMillis() + leftTime * 1000;
        String userId = data.optString("userId");
        return new AccountInfo(auth, expireTime, phone, userId);
    }

    public String getAuthToken() {
        return authToken;
    }

    long getExpireTime() {
        return expireTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

}
