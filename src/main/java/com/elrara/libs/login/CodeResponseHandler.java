/*
 * Receives the result of a verification-code request and forwards it to a VerifyCodeListener.
 */
package com.elrara.libs.login;

import com.elrara.libs.http.ResultCallback;

import org.json.JSONObject;

class CodeResponseHandler implements ResultCallback{

    final PhoneLoginApi api;
    final VerifyCodeListener listener;

    CodeResponseHandler(PhoneLoginApi api, VerifyCodeListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public Object parse(JSONObject object) {
        // Nothing is extracted from the response, and onSuccess ignores its argument.
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        if(listener != null){
            // The server message is dropped in favour of local text looked up by code.
            listener.onFailure(code, ErrorMessages.getMessage(api.context, code));
        }
    }

    @Override
    public void onSuccess(Object result){
        if(listener != null){
            listener.onSuccess();
        }
    }

}
