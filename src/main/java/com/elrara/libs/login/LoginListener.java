/*
 * Told of a successful login or of the other-login choice.
 */
package com.elrara.libs.login;

public interface LoginListener {

    void onLoginSuccess();

    void onOtherLogin();

}
