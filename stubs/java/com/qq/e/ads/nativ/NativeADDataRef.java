// Stands in for Tencent's GDT ad SDK (not served): one native ad as the SDK hands it out.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {

    /** Address of the ad's picture. */
    String getImgUrl();

    /** Reports that the ad was shown in the view. */
    void onExposured(View view);

    /** Reports a click on the ad in the view and opens its target. */
    void onClicked(View view);

    /** Download progress of an app ad, in percent. */
    int getProgress();
}
