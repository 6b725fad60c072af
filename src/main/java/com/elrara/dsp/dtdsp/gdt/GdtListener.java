/*
 * Receives native ad load callbacks for a GdtAdSource, clearing its loading flag on success or
 * failure and handing non-empty batches to addAds.
 */
package com.elrara.dsp.dtdsp.gdt;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;

class GdtListener implements NativeAD.NativeAdListener {
    final GdtAdSource owner;

    GdtListener(GdtAdSource owner) {
        this.owner = owner;
    }

    @Override
    public void onADLoaded(List ads) {
        // Cleared before addAds, so a request started from an observer notification during addAds
        // is not blocked by the flag.
        owner.loading = false;
        // A null or empty batch adds nothing and sends no notification.
        if (ads != null && ads.size() > 0) {
            owner.addAds(ads);
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef adData) {
        owner.logMessage("get ad on status changed:" + adData.getProgress());
    }

    @Override
    public void onNoAD(int errorCode) {
        owner.loading = false;
        owner.logMessage("get ad on no ad,error code :" + errorCode);
    }
}
