/*
 * Outcome of a login attempt: success, or a failure code and message.
 */
package com.elrara.libs.login;

public interface LoginCallback {

    void onSuccess();

    void onFailure(int code, String message);

}
