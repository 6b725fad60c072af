/*
 * Banner ad view built on AbsAdView. initContent inflates a container and adds the ad view that
 * matches ConfigLoader.getAdType. bindAdData casts the action to EmptyAdAction, then wires click
 * and show callbacks to it and binds it to that view. createAdView needs the container from
 * initContent, so content must be initialized before any ad is rendered.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.action.EmptyAdAction;
import com.elrara.dsp.dtdsp.gdt.BannerAdView;
import com.elrara.dsp.dtdsp.config.ConfigLoader;
import com.elrara.dsp.dtdsp.nativead.NativeAdView;
import com.elrara.dsp.dtdsp.render.AbsAdView;
import com.elrara.dsp.dtdsp.view.AdView;

public class DspBannerView extends AbsAdView {

    private LinearLayout container;
    private AdView adView;

    public DspBannerView(Context context) {
        super(context);
    }

    public DspBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initContent() {
        container = (LinearLayout) inflateContent(R.layout.layout_dt_banner_view);
        createAdView();
    }

    private void createAdView() {
        // Type 0 gives a native view and type 1 a banner view. Any other value leaves adView null,
        // so nothing is added and rendering is skipped.
        int type = ConfigLoader.getAdType();
        switch (type) {
            case 0:
                adView = new NativeAdView(getContext());
                break;
            case 1:
                adView = new BannerAdView(getContext());
                break;
            default:
                break;
        }
        if (adView != null) {
            container.addView(adView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void bindAdData(AdAction adAction) {
        // Any action passed here must be an EmptyAdAction, or the cast throws ClassCastException.
        renderAd((EmptyAdAction) adAction);
    }

    protected void renderAd(EmptyAdAction adAction) {
        // Retries creation, so a type that had no view at initContent still renders if the config
        // now returns 0 or 1.
        if (adView == null) {
            createAdView();
        }

        // A null action, or a type with no matching view, leaves the view without callbacks or
        // bound data.
        if (adAction != null && adView != null) {
            adView.setClickListener(new BannerClickCallback(this, adAction));
            adView.setAction(new BannerShowCallback(this, adAction));
            adView.bindAction(adAction);
        }
    }

    @Override
    protected int getAdDataType() {
        return 0;
    }
}
