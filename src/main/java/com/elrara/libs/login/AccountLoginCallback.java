/*
 * Passes a login result on to the caller: on success it stores the account in the manager and
 * marks LoginStatus logged in before notifying the optional LoginCallback; failures pass straight
 * through.
 */
package com.elrara.libs.login;

class AccountLoginCallback implements AuthResultListener{

    final AccountManager manager;
    final LoginCallback callback;

    AccountLoginCallback(AccountManager manager, LoginCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String desc) {
        if(callback != null){
            callback.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess(AccountInfo info) {
        manager.setAccount(info);
        LoginStatus.getInstance().setLoggedIn(true);
        if(callback != null){
            callback.onSuccess();
        }
    }

}
