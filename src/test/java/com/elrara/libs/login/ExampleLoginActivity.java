/*
 * Concrete login screen used by the login tests: shows 帮助 as its tip text, which LoginTest reads
 * from the title bar, returns 0 for the icon and background resources, and closes on other login.
 */
package com.elrara.libs.login;

public class ExampleLoginActivity extends DTLoginActivity {

    @Override
    protected String getTipText() {
        return "帮助";
    }

    @Override
    protected int getSubmitBackgroundRes() {
        return 0;
    }

    @Override
    protected int getPhoneIconRes() {
        return 0;
    }

    @Override
    protected int getVerifyIconRes() {
        return 0;
    }

    @Override
    protected void onOtherLogin() {
        finish();
    }
}
