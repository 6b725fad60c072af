/*
 * Maps a failure code to text shown to the user.
 */
package com.elrara.libs.login;

import android.content.Context;

import com.elrara.libs.R;

/**
 * Local failure messages, chosen by the code a request failed with.
 */
class ErrorMessages {

    static String getMessage(Context context, int code){
        // 0 is a request that got no answer, 400 to 599 an http error status.
        if(code == 0 || (code >= 400 && code < 600)){
            return context.getString(R.string.dt_network_exception);
        }
        // Any other code, e.g. 1003, gives the generic retry text with the code in brackets.
        return "操作失败，请稍后重试（" + code + "）";
    }

}
