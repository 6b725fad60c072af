/*
 * Turns a login response into an AccountInfo and reports it to an AuthResultListener. parse builds
 * the account with the phone given at construction, and onSuccess casts the parsed object back, so
 * the two must stay paired.
 */
package com.elrara.libs.login;

import android.content.Context;

import com.elrara.libs.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler implements ResultCallback {

    final AuthResultListener callback;
    final Context context;
    final String phone;

    LoginResponseHandler(AuthResultListener callback, Context context, String phone) {
        this.callback = callback;
        this.context = context;
        this.phone = phone;
    }

    @Override
    public Object parse(JSONObject object) throws JSONException {
        return parseAccount(object);
    }

    @Override
    public void onFailure(int code, String msg) {
        if(callback != null){
            // Replaces the server message with local text chosen by the error code.
            callback.onFailure(code, ErrorMessages.getMessage(context, code));
        }
    }

    /**
     * A null callback makes success a no-op.
     */
    public void handleAccount(AccountInfo info){
        if(callback != null){
            callback.onSuccess(info);
        }
    }

    @Override
    public void onSuccess(Object result){
        handleAccount((AccountInfo) result);
    }

    public AccountInfo parseAccount(JSONObject json) throws JSONException {
        return AccountInfo.parse(phone, json);
    }

}
