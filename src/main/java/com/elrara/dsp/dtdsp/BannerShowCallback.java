/*
 * Forwards each show event from the ad view to EmptyAdAction.onShow, passing along the banner this
 * callback was created for.
 */
package com.elrara.dsp.dtdsp;

import com.elrara.dsp.dtdsp.action.EmptyAdAction;
import com.elrara.dsp.dtdsp.view.ActionListener;

/**
 * 横幅广告曝光回调
 */
class BannerShowCallback implements ActionListener {
    final DspBannerView banner;
    final EmptyAdAction callback;

    BannerShowCallback(DspBannerView banner, EmptyAdAction callback) {
        this.banner = banner;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        callback.onShow(banner);
    }
}
