/*
 * Wraps one native ad record, forwarding show and click events to it and remembering its load time
 * so the cache can drop stale entries.
 */
package com.elrara.dsp.dtdsp.gdt;

import android.view.View;

import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.qq.e.ads.nativ.NativeADDataRef;

public class GdtAdItem extends AdActionWithText {
    private NativeADDataRef adData;
    private long loadTime;

    GdtAdItem(NativeADDataRef data) {
        adData = data;
        loadTime = System.currentTimeMillis();
    }

    @Override
    public String getText() {
        // The text reported for this action is the ad's image URL.
        return adData.getImgUrl();
    }

    @Override
    public void onShow(View view) {
        adData.onExposured(view);
    }

    @Override
    public void onClick(View view) {
        adData.onClicked(view);
    }

    // Loaded ads expire after 30 minutes
    public boolean isAvailable() {
        // 30 * 60 * 1000 = 1,800,000 ms, so an item loaded at time T is usable until just before T
        // + 1,800,000.
        return System.currentTimeMillis() - loadTime < 30 * 60 * 1000;
    }
}
