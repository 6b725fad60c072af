/*
 * Sends a phone number to the quick-login captcha endpoint to trigger a verification code, and
 * checks the phone format before that.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.http.RequestBuilder;

import java.util.regex.Pattern;

class PhoneLoginApi {

    Context context;

    PhoneLoginApi(Context context){
        this.context = context;
    }

    private static final String QUICK_LOGIN_URL =
            UrlConfig.httpBaseUrl + "/mobi/v1/captcha/quick_login.json";

    void requestCode(String phone, VerifyCodeListener listener){
        RequestBuilder.createWithListener(context, QUICK_LOGIN_URL,
                new CodeResponseHandler(this, listener))
                .addParam("phone", phone)
                .post();
    }

    boolean isValidPhone(String phone){
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 8, then nine more; a number with
        // 2 or 9 as second digit, or with spaces or a country prefix, fails.
        Pattern pattern = Pattern.compile("^1[345678][0-9]{9}$");
        return pattern.matcher(phone).matches();
    }

}
