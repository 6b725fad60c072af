/*
 * Keeps at most one app-wide progress dialog in static fields, together with the activity that
 * owns it. showWithText first dismisses any earlier dialog, then builds a new one from the
 * common_progress_dialog layout, shows it and records its owner. dismiss cancels the dialog only
 * while the owning activity is still alive, and it clears both references in every case.
 */
package com.elrara.apps.familytree.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.lib.ui.DialogFactory;
import com.elrara.apps.relative.R;
import com.elrara.libs.common.BaseActivity;

public class ProgressDialogHelper {

    private static boolean showing = false;
    private static Dialog dialog = null;
    private static Activity activity = null;

    public static synchronized void dismiss() {

        if (showing) {
            showing = false;
            // A finishing or destroyed activity's dialog is never cancelled. Its references are
            // only dropped.
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseActivity) {
                    if (((BaseActivity) activity).isActivityDestroyed()) {
                        dialog = null;
                        activity = null;
                        return;
                    }
                }
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        }
        // These lines also run when nothing is showing, so stale references never survive a
        // dismiss.
        dialog = null;
        activity = null;
    }

    public static synchronized void show(Activity activity) {
        showWithText(activity, null);
    }

    /**
     * This method is not synchronized itself. Its only caller, show, holds the class lock.
     */
    private static void showWithText(Activity activity, String text) {
        dismiss();
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = li.inflate(R.layout.common_progress_dialog, null);
        TextView contentTextView = (TextView) contentView.findViewById(R.id.progress_dialog_content);
        if (text != null)
            contentTextView.setText(text);
        dialog = DialogFactory.createDialog(activity, contentView, R.style.custom_dialog,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, true);
        // The dialog cannot be cancelled, so the back key cannot close it and only dismiss removes
        // it.
        dialog.setCancelable(false);

        dialog.show();
        showing = true;

        ProgressDialogHelper.activity = activity;
    }
}
