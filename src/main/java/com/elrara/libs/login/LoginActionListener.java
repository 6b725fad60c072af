/*
 * Routes LoginView events to the hosting DTLoginActivity.
 */
package com.elrara.libs.login;

import com.common.android.lib.ui.ToastUtils;

class LoginActionListener implements LoginListener {

    final DTLoginActivity activity;

    LoginActionListener(DTLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        // Skips the toast and finish when the activity is already destroyed or finishing, since
        // the login result can arrive after the screen is gone.
        if(!activity.isActivityDestroyed() && !activity.isFinishing()){
            ToastUtils.showToast(activity, "登录成功");
            activity.finish();
        }
    }

    @Override
    public void onOtherLogin() {
        activity.onOtherLogin();
    }

}
