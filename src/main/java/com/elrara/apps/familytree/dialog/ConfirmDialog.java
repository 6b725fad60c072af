/*
 * Builds a two-button message dialog from the dialog_alert_dialog layout. The constructor
 * inflates, fills and wires all the views and creates the Dialog, so show only has to display it.
 * A tap on the left button calls onConfirm and dismisses the dialog. A tap on the right button
 * calls onCancel and cancels it. The right button is hidden when no text is given for it. Either
 * callback may be null.
 */
package com.elrara.apps.familytree.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.common.android.lib.ui.DialogFactory;
import com.elrara.apps.relative.R;

/**
 * 确认对话框
 */

public class ConfirmDialog {
    private Context context = null;
    /**
     * This field is package-private so the two click listeners can close the dialog.
     */
    Dialog dialog = null;
    private View contentView = null;
    private TextView messageView = null;
    private Button rightButton = null;
    private Button leftButton = null;

    /**
     * @param context 上下文
     * @param msg     显示的内容
     * @param yes     左边的按钮
     * @param no      右边的按钮，为null时不显示
     */
    public ConfirmDialog(final Context context, final String msg, final String yes, final String no, ConfirmCallback listener) {
        this.context = context;
        setup(msg, yes, no, listener);
    }

    private void setup(final String msg, final String yes, final String no, ConfirmCallback callback) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = li.inflate(R.layout.dialog_alert_dialog, null);
        messageView = (TextView) contentView.findViewById(R.id.dialog_msg);
        rightButton = (Button) contentView.findViewById(R.id.dialog_btn_right);
        leftButton = (Button) contentView.findViewById(R.id.dialog_btn_left);
        messageView.setText(msg);
        leftButton.setText(yes);
        if (no == null) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(no);
        }
        // Both listeners are attached even when the right button is GONE. A GONE view receives no
        // taps, so its listener never fires.
        rightButton.setOnClickListener(new CancelClickListener(this, callback));
        leftButton.setOnClickListener(new ConfirmClickListener(this, callback));
        // The style and size arguments match those of the progress dialog except the last flag,
        // which is false here.
        dialog = DialogFactory.createDialog(context, contentView, R.style.custom_dialog,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f, false);
    }

    public void show() {
        dialog.show();
    }

}
