package com.common.android.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogFactory {
    /**
     * 创建Dialog
     * @param context          上下文
     * @param contentView      Dialog内容View
     * @param theme            Dialog theme
     * @param height           Dialog Height
     * @param dimAmount       Dialog背景遮罩
     * @param canceledOnTouchOutside 能否取消
     */
    public static Dialog createDialog(Context context, View contentView, int theme, int height, float dimAmount, boolean canceledOnTouchOutside){
        // Same as the full overload, with no vertical offset.
        return createDialog(context, contentView, theme, height, 0, dimAmount, canceledOnTouchOutside);
    }

    /**
     * 创建Dialog
     * @param context          上下文
     * @param contentView      Dialog内容View
     * @param theme            Dialog theme
     * @param height           Dialog Height
     * @param yOffset          Dialog y方向的offset
     * @param dimAmount       Dialog背景遮罩
     * @param canceledOnTouchOutside 能否取消
     */
    public static Dialog createDialog(Context context, View contentView, int theme, int height, int yOffset, float dimAmount, boolean canceledOnTouchOutside){
        final Dialog dialog = new Dialog(context, theme);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();
        // With CENTER gravity, y shifts the dialog from the vertical centre. The width always
        // fills the parent.
        window.setGravity(Gravity.CENTER);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mParams.x = 0;
        mParams.y = yOffset;
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.height = height;
        mParams.dimAmount = dimAmount;
        // Changes to these params take effect only once they are written back here.
        window.setAttributes(mParams);
        dialog.setCancelable(canceledOnTouchOutside);

        return dialog;
    }
}
