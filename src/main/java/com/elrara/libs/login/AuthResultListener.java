/*
 * Login request result: an account, or a failure code and text.
 */
package com.elrara.libs.login;

interface AuthResultListener {

    void onSuccess(AccountInfo info);

    void onFailure(int code, String desc);

}
