/*
 * One listener for the login form's buttons, routing each click by view id to LoginView; clicks on
 * any other view are ignored.
 */
package com.elrara.libs.login;

import android.view.View;

import com.elrara.libs.R;

class LoginClickListener implements View.OnClickListener {

    final LoginView view;

    LoginClickListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.dt_login_submit_btn){
            view.submitLogin();
        } else if(id == R.id.dt_login_verify_btn){
            view.requestVerifyCode();
        } else if(id == R.id.dt_login_protocol_txt){
            // The protocol text leads to triggerOtherLogin.
            view.triggerOtherLogin();
        }
    }

}
