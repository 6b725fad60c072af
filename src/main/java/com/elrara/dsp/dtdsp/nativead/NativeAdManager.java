/*
 * Ad source for channel type 0 that takes ads from the NativeAdCache singleton through its proxy.
 * Each ad is wrapped in ActionAdapter so ChannelAdManager can return it as an EmptyAdAction.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.content.Context;

import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.render.AdSourceBase;

/**
 * 原始广告管理类
 */
public class NativeAdManager extends AdSourceBase {

    private volatile static NativeAdManager instance;
    private Context context;

    public static NativeAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null) {
                    // Created once, so later calls ignore the context passed in.
                    instance = new NativeAdManager(context);
                }
            }
        }
        return instance;
    }

    public NativeAdManager(Context context) {
        this.context = context;
        adProxy.setSource(NativeAdCache.getInstance(this.context));
    }

    @Override
    public AdAction getAd(int position) {
        AdActionWithText action = (AdActionWithText) adProxy.getAd(position);
        if (action == null) {
            // An empty cache yields null, not an empty adapter.
            return null;
        }
        return new ActionAdapter(action);
    }
}
