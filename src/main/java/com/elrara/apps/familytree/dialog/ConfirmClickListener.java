/*
 * Handles a tap on the dialog's left button. It calls the optional callback's onConfirm first and
 * then dismisses the owning dialog.
 */
package com.elrara.apps.familytree.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ConfirmDialog owner;
    final ConfirmCallback callback;

    ConfirmClickListener(ConfirmDialog owner, ConfirmCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        owner.dialog.dismiss();
    }
}
