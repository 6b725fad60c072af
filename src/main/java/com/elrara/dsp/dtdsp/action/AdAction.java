/*
 * Base ad type; NativeAdAction implements both callbacks by reporting events and opening links.
 */
package com.elrara.dsp.dtdsp.action;

import android.view.View;

public abstract class AdAction {
    /**
     * 广告展现的时候调用
     */
    public abstract void onShow(View view);

    /**
     * 广告点击的时候调用，在这里实现web或落地页跳转
     */
    public abstract void onClick(View paramView);
}
