// Stands in for Tencent's GDT ad SDK (not served). It loads no real ads: every loadAD reports
// "no ad" to the listener on the main thread, so the caller's no-ad path runs.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class NativeAD {
    /** Error code the stand-in reports: no ad to fill the request. */
    public static final int ERROR_NO_AD = 501;

    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.listener = listener;
    }

    /** Asks for up to count ads. */
    public void loadAD(int count) {
        // count is ignored, while the real SDK hands up to count ads to onADLoaded.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(ERROR_NO_AD);
            }
        });
    }

    public interface NativeAdListener {
        /** A batch of NativeADDataRef arrived. */
        void onADLoaded(List ads);

        /** The state (e.g. download progress) of an ad changed. */
        void onADStatusChanged(NativeADDataRef adData);

        void onNoAD(int errorCode);
    }
}
