/*
 * Singleton ad source like ChannelAdManager, but it maps type 0 straight to NativeAdCache and type
 * 1 to GdtAdSource. It returns AdActionWithText rather than EmptyAdAction, so NativeAdAction
 * objects reach callers unwrapped, with getText giving the picture URL.
 */
package com.elrara.dsp.dtdsp.manager;

import android.content.Context;

import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.gdt.GdtAdSource;
import com.elrara.dsp.dtdsp.nativead.NativeAdCache;
import com.elrara.dsp.dtdsp.render.AdSourceBase;

public class TemplateAdManager extends AdSourceBase {

    private static TemplateAdManager instance;
    private static int adType;

    private TemplateAdManager(Context context, int type) {
        applyAdType(context, type);
    }

    public static TemplateAdManager getInstance(Context context, int type) {
        if (instance == null) {
            adType = type;
            instance = new TemplateAdManager(context, type);
        }
        // A later call with a different type re-applies it to the same instance; 0 and 1 are the
        // only types that change the source.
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
                gdt(context);
                break;
        }
    }

    private void gdt(Context context) {
        adProxy.setSource(GdtAdSource.getInstance(context));
    }

    private void origin(Context context) {
        adProxy.setSource(NativeAdCache.getInstance(context));
    }


    @Override
    public AdAction getAd(int position) {
        return getTemplateAd(position);
    }

    /**
     * 获取广告原始数据，包括原始数据渲染和GDT原始数据
     */
    public AdActionWithText getTemplateAd(int position) {
        if (adProxy == null) {
            return null;
        }
        // position reaches NativeAdCache as the view type, and null there means no usable ad was
        // queued for it.
        return (AdActionWithText) adProxy.getAd(position);
    }
}
