/*
 * Process-wide holder of the current account, backed by AccountStorage. The account is loaded
 * lazily from storage on first read, login delegates to LoginApi with a callback that calls
 * setAccount, and isLoggedIn decides validity from the token and expiry.
 */
package com.elrara.libs.login;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.lib.util.Logger;

public class  AccountManager {

    private static AccountManager instance = null;
    private AccountInfo account;
    private Context context;

    private AccountManager(Context context){
        // Keeps the application context so the singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AccountManager getInstance(Context context){
        if(instance == null){
            instance = new AccountManager(context);
        }
        return instance;
    }

    void setAccount(AccountInfo account){
        this.account = account;
        AccountStorage.save(context, account);
    }

    public AccountInfo getAccount(){
        if(account == null)
            account = AccountStorage.load(context);
        return account;
    }

    public void login(String phone, String verifyCode, LoginCallback callback){
        LoginApi.login(context, phone, verifyCode, new AccountLoginCallback(this, callback));
    }

    public boolean isLoggedIn(){
        if(account == null)
            account = AccountStorage.load(context);
        boolean result = false;
        if(account != null){
            String auth = account.getAuthToken();
            long overdueTime = account.getExpireTime();
            Logger.debug("devuser", "overdueTime=" + overdueTime + ",d=" + (overdueTime - System.currentTimeMillis()));
            // An empty token or a zero expiry counts as logged out; otherwise an expiry of now
            // minus 1 ms also gives false.
            if(!TextUtils.isEmpty(auth) && overdueTime != 0)
                result = overdueTime >= System.currentTimeMillis();
        }
        return result;
    }

}
