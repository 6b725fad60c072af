/*
 * Ad backed by one AdItem: getText gives the picture URL, onShow reports a show, and onClick
 * reports a click and opens the link. adType holds the view type it was loaded under and only
 * feeds the reports.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.view.View;

import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.util.h5.DspH5Activity;
import com.elrara.dsp.dtdsp.util.router.AdRouter;

public class NativeAdAction extends AdActionWithText {

    private AdItem adItem;
    private int adType;

    public NativeAdAction(AdItem adItem, int adType) {
        this.adItem = adItem;
        this.adType = adType;
    }

    private void report(View v, String action) {
        AdReporter.report(v.getContext(), adItem.getId(), adType, action);
    }

    @Override
    public String getText() {
        return adItem.getPicture();
    }

    @Override
    public void onShow(View views) {
        report(views, "show");
    }

    /**
     * Returns the item's action code, not the adType field.
     */
    public int getAdType() {
        return adItem.getAction();
    }

    @Override
    public void onClick(View v) {
        report(v, "click");
        // Code 1 goes through AdRouter with the app name and 0 opens the H5 page; any other code
        // is only reported.
        if (getAdType() == 1) {
            AdRouter.open(v.getContext(), adItem.getLink(), adItem.getAppName(), "");
        } else if (getAdType() == 0) {
            DspH5Activity.start(v.getContext(), adItem.getLink(), "");
        }
    }

    public boolean isEnabled() {
        return true;
    }
}
