/*
 * Singleton ad source whose backing source follows the type: 0 uses NativeAdManager and 1 uses
 * EmptyAdSource. getInstance builds it on the first call and re-applies the type whenever a
 * different one is passed, which is how ConfigLoader.applyChannel switches sources. Ads come back
 * as EmptyAdAction.
 */
package com.elrara.dsp.dtdsp.manager;

import android.content.Context;

import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.action.EmptyAdAction;
import com.elrara.dsp.dtdsp.gdt.EmptyAdSource;
import com.elrara.dsp.dtdsp.nativead.NativeAdManager;
import com.elrara.dsp.dtdsp.render.AdSourceBase;

public class ChannelAdManager extends AdSourceBase {

    private static ChannelAdManager instance;
    private static int adType;

    private ChannelAdManager(Context context, int type) {
        applyAdType(context, type);
    }

    public static synchronized ChannelAdManager getInstance(Context context, int type) {
        if (instance == null) {
            adType = type;
            instance = new ChannelAdManager(context, type);
        }
        // Example: built with 0, then called with 1, the instance swaps its source to
        // EmptyAdSource. Types other than 0 and 1 keep the current source.
        if (adType != type) {
            adType = type;
            instance.applyAdType(context, type);
        }
        return instance;
    }


    private void applyAdType(Context context, int type) {
        switch (type) {
            case 0:
                origin(context);
                break;
            case 1:
                gdt();
                break;
        }
    }

    private void gdt() {
        adProxy.setSource(new EmptyAdSource());
    }

    private void origin(Context context) {
        adProxy.setSource(NativeAdManager.getInstance(context));
    }


    @Override
    public AdAction getAd(int position) {
        return getChannelAd(position);
    }

    /**
     * 获取广告原始数据
     */
    public EmptyAdAction getChannelAd(int position) {
        if (adProxy == null) {
            return null;
        }
        // NativeAdManager wraps each ad in ActionAdapter, an EmptyAdAction subclass, so this cast
        // holds on the type 0 path.
        return (EmptyAdAction) adProxy.getAd(position);
    }


}
