/*
 * Wraps an AdActionWithText as an EmptyAdAction so it fits callers typed to EmptyAdAction, such as
 * ChannelAdManager and AdView.bindAction; getText, onShow and onClick all forward to the wrapped
 * ad.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.view.View;

import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.action.EmptyAdAction;

/**
 * 用于各种类型广告统一封装的适配器
 */

public class ActionAdapter extends EmptyAdAction {

    private AdActionWithText action;

    public ActionAdapter(AdActionWithText action) {
        this.action = action;
    }

    @Override
    public String getText() {
        return action.getText();
    }

    @Override
    public void onShow(View view) {
        action.onShow(view);
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
