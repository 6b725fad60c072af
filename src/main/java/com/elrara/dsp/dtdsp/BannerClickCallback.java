/*
 * Forwards each click from the ad view to EmptyAdAction.onClick, passing along the banner this
 * callback was created for.
 */
package com.elrara.dsp.dtdsp;

import com.elrara.dsp.dtdsp.action.EmptyAdAction;
import com.elrara.dsp.dtdsp.view.ClickListener;

/**
 * 横幅广告点击回调
 */
class BannerClickCallback implements ClickListener {
    final DspBannerView banner;
    final EmptyAdAction callback;

    BannerClickCallback(DspBannerView banner, EmptyAdAction callback) {
        this.banner = banner;
        this.callback = callback;
    }

    @Override
    public void onClick() {
        callback.onClick(banner);
    }
}
