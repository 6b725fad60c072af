/*
 * Do-nothing ad with empty text and no-op callbacks; ActionAdapter extends it and forwards each
 * call to a real ad.
 */
package com.elrara.dsp.dtdsp.action;

import android.view.View;

/**
 * 广告基类，新增广告类型继承此类实现接口即可。
 */
public class EmptyAdAction extends AdAction {

    public String getText() {
        return "";
    }

    /**
     * 广告展现的时候调用
     */
    @Override
    public void onShow(View view) {
    }

    /**
     * 广告点击的时候调用，在这里实现web或落地页跳转
     */
    @Override
    public void onClick(View paramView) {

    }
}
