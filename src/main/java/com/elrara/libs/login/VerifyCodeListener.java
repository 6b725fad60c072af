/*
 * Result of a verify-code request: success, or failure code and message.
 */
package com.elrara.libs.login;

interface VerifyCodeListener {

    void onSuccess();

    void onFailure(int code, String message);

}
