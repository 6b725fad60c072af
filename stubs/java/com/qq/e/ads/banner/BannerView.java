// Stands in for Tencent's GDT ad SDK (not served). It loads no real ads: the banner is a plain,
// empty view, and every loadAD reports "no ad" to the listener on the main thread.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    /** Error code the stand-in reports: no ad to fill the request. */
    public static final int ERROR_NO_AD = 501;

    private int refreshSeconds;
    private AbstractBannerADListener listener;

    /**
     * The size and both ids are ignored here, while the real SDK uses posId to pick the ad slot it
     * loads.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** Seconds between automatic reloads; 0 turns them off. Kept only, since nothing loads. */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(ERROR_NO_AD);
            }
        });
    }
}
