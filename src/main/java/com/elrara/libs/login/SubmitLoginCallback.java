/*
 * Ends a login started by LoginView: it clears the view's loggingIn flag, then reports success to
 * the view's listener, if any, or shows the failure message as a toast.
 */
package com.elrara.libs.login;

import com.common.android.lib.ui.ToastUtils;

/**
 * Each callback ends the login in progress, so the flag is cleared on both paths.
 */
class SubmitLoginCallback implements LoginCallback {

    final LoginView view;
    SubmitLoginCallback(LoginView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        // Cleared before the listener runs, so the listener may start another login straight away.
        view.loggingIn = false;
        // A view without a listener ends the login silently.
        if (view.listener != null) {
            view.listener.onLoginSuccess();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Failure also clears the flag, so the user can retry.
        view.loggingIn = false;
        ToastUtils.showToast(view.getContext(), message);
    }
}
