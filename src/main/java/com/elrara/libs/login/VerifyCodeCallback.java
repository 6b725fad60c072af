/*
 * Finishes a verify-code request for LoginView: either path clears codeRequesting, then success
 * starts the view's countdown and failure shows the message as a toast.
 */
package com.elrara.libs.login;

import com.common.android.lib.ui.ToastUtils;

class VerifyCodeCallback implements VerifyCodeListener {

    final LoginView view;
    VerifyCodeCallback(LoginView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        // The countdown starts only after a code request succeeds.
        view.codeRequesting = false;
        view.startCountdown();
    }

    @Override
    public void onFailure(int code, String message) {
        // A failed request frees the button for an immediate retry.
        view.codeRequesting = false;
        ToastUtils.showToast(view.getContext(), message);
    }
}
