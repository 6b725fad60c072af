/*
 * Handles a tap on the dialog's right button. It calls the optional callback's onCancel first and
 * then cancels the owning dialog, so the callback runs while the dialog is still open.
 */
package com.elrara.apps.familytree.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ConfirmDialog owner;
    final ConfirmCallback callback;

    CancelClickListener(ConfirmDialog owner, ConfirmCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onCancel();
        }
        owner.dialog.cancel();
    }
}
