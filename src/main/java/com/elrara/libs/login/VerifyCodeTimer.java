/*
 * Drives the verify button of a LoginView through a countdown: the constructor disables it, each
 * tick shows the remaining seconds, and onFinish restores the fetch label and re-enables the
 * button.
 */
package com.elrara.libs.login;

import android.os.CountDownTimer;

import com.elrara.libs.R;

class VerifyCodeTimer extends CountDownTimer {

    final LoginView view;
    public VerifyCodeTimer(LoginView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        view.verifyButton.setEnabled(false);
    }

    @Override
    public void onFinish() {
        view.verifyButton.setText(view.getContext().getResources().getString(R.string.login_fetch_verification_code));
        view.verifyButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows 4.
        int currentTime = (int)(millisUntilFinished / 1000);
        view.verifyButton.setText("重新获取" + String.valueOf(currentTime) + "s");
    }
}
