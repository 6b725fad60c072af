/*
 * Base screen for phone login: subclasses supply a title-bar tip, resource ids for the submit
 * background and field icons, an optional extra view and the alternative-login action, and this
 * class wires them into the LoginView from the layout. Login success and the other-login tap come
 * back through LoginActionListener.
 */
package com.elrara.libs.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.common.android.lib.util.AppUtils;
import com.elrara.libs.R;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.common.widget.TitleBarHolder;

public abstract class DTLoginActivity extends BaseActivity {

    private LoginView loginView;

    protected abstract String getTipText();
    protected abstract int getSubmitBackgroundRes();
    protected abstract int getPhoneIconRes();
    protected abstract int getVerifyIconRes();

    /**
     * Called when the user chooses the alternative login in the LoginView.
     */
    protected abstract void onOtherLogin();

    /**
     * Return null to leave the extra login area empty.
     */
    protected View createOtherLoginView(){
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initLoginView();
    }

    private void initLoginView(){
        TitleBarHolder barHolder = new TitleBarHolder(getWindow().getDecorView());
        barHolder.getTitleText().setText("登录");
        barHolder.setLeftClickListener(new BackClickListener(this));

        String tip = getTipText();
        if(!TextUtils.isEmpty(tip)){
            barHolder.getRightTextView().setText(tip);
        }

        FrameLayout otherLayout = (FrameLayout) findViewById(R.id.login_other_layout);
        View otherView = createOtherLoginView();
        if(otherView != null){
            otherLayout.addView(otherView);
        }

        loginView = (LoginView) findViewById(R.id.login_loginview);
        loginView.setListener(new LoginActionListener(this));
        // Resource ids of 0 or less keep the layout's defaults, since LoginView ignores them.
        loginView.setSubmitBackground(getSubmitBackgroundRes());
        loginView.setPhoneIcon(getPhoneIconRes());
        loginView.setVerifyIcon(getVerifyIconRes());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it no longer updates this view after the activity is gone.
        loginView.cancelCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.hideKeyboard(this);
    }
}
