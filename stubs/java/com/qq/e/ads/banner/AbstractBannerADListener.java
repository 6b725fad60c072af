// Stands in for Tencent's GDT ad SDK (not served): the banner load listener.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {

    /** A banner ad was received and is shown. */
    public abstract void onADReceiv();

    /** No banner ad could be loaded. */
    public abstract void onNoAD(int errorCode);
}
