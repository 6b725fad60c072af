/*
 * Process-wide login flag in a lazily created singleton; only classes of the login package can
 * change it.
 */
package com.elrara.libs.login;

public class LoginStatus {

    private static LoginStatus instance = null;
    private boolean loggedIn = false;

    private LoginStatus(){
    }

    public static synchronized LoginStatus getInstance(){
        if(instance == null){
            instance = new LoginStatus();
        }
        return instance;
    }

    void setLoggedIn(boolean loggedIn){
        this.loggedIn = loggedIn;
    }

}
