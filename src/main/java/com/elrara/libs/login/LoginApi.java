/*
 * Sends the quick-login request; the callback receives the account or a failure through the
 * response handler, which also gets the phone.
 */
package com.elrara.libs.login;

import android.content.Context;

import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.http.RequestBuilder;

class LoginApi {

    /**
     * Built once when the class is loaded, from the base url at that time.
     */
    private static final String LOGIN_URL =
            UrlConfig.httpBaseUrl + "/mobi/v1/account/quick_login.json";

    /**
     * Posts the phone and its verify code; the account comes back through LoginResponseHandler.
     */
    static void login(Context context, String phone, String code, AuthResultListener callback){
        RequestBuilder.createWithListener(context, LOGIN_URL,
                new LoginResponseHandler(callback, context, phone))
                .addParam("phone", phone)
                .addParam("code", code)
                .post();
    }

}
