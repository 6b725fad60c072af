/*
 * Keeps a process-wide cache of native ads fetched in batches. The first getInstance builds the
 * source, which requests a batch at once; GdtListener reports back through addAds and the loading
 * flag. fetchAd takes from the front of the cache, skipping expired items, and asks for more when
 * two or fewer remain. Each added batch notifies observers and records a request in AdConfig.
 */
package com.elrara.dsp.dtdsp.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.render.AdSource;
import com.elrara.dsp.dtdsp.util.AdConfig;
import com.common.android.lib.util.Logger;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.LinkedList;
import java.util.List;

public class GdtAdSource extends AdSource {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built source.
     */
    private static volatile GdtAdSource instance;
    private Context appContext;
    /**
     * Holds GdtAdItem objects in load order; fetchAd takes from index 0.
     */
    private List adList;
    private NativeAD nativeAd;
    /**
     * Set while a load is in flight and cleared by GdtListener on either outcome, so requestAds
     * does not start a second load meanwhile.
     */
    boolean loading = false;
    /**
     * Batch size is the remaining quota for this source from AdConfig, capped at 30: 45 remaining
     * gives 30, 12 gives 12.
     */
    private int getAdLimit() {
        int remainNum = AdConfig.getInstance().getRemainNum("gdt");
        if (remainNum > 30) {
            remainNum = 30;
        }
        return remainNum;
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static GdtAdSource getInstance(Context context) {
        if (instance == null) {
            synchronized (GdtAdSource.class) {
                if (instance == null) {
                    instance = new GdtAdSource(context);
                }
            }
        }
        return instance;
    }

    private GdtAdSource(Context context) {
        init(context);
    }

    void logMessage(String message) {
        Logger.debug(GdtAdSource.class.getSimpleName(), message);
    }

    void addAds(List ads) {
        for (int i = 0; i < ads.size(); i++) {
            // Each element must be a NativeADDataRef or the cast throws.
            adList.add(new GdtAdItem((NativeADDataRef) ads.get(i)));
        }
        logMessage("after add ad size:" + adList.size());
        // setChanged then notifyObservers tells observers that new ads are in the cache.
        setChanged();
        notifyObservers();
        recordRequest();
    }

    private void recordRequest() {
        AdConfig.getInstance().recordRequest("gdt");
    }


    private void init(final Context context) {
        // The application context is kept so this long-lived singleton holds no Activity.
        appContext = context.getApplicationContext();
        adList = new LinkedList<GdtAdItem>();
        requestAds(appContext);
    }


    private void loadMoreIfNeeded(final Context context) {
        logMessage("load more with cache size:" + adList.size());
        // Refills when two or fewer cached ads remain, e.g. a fetch that leaves 2 items triggers a
        // request.
        if (adList.size() <= 2) {
            requestAds(context);
        }
    }

    private void requestAds(final Context context) {
        // With an empty channel no request is made, so the cache stays empty and fetchAd returns
        // null.
        if (!TextUtils.isEmpty(DtdspConfig.getChannel())) {
            if (loading) {
                logMessage("load gdt when isloading");
            } else {
                loading = true;
                // The native ad loader is created once and reused for every later request.
                if (nativeAd == null) {
                    nativeAd = new NativeAD(context, DtdspConfig.getUserId(), DtdspConfig.getChannel(), new GdtListener(this));
                }
                nativeAd.loadAD(getAdLimit());
            }
        }
    }

    public AdActionWithText fetchAd(int adType) {
        AdActionWithText returnedAd = null;
        if (appContext == null) {
            logMessage("get gdt data when gdt model has not init");
        } else {
            if (adList != null && adList.size() > 0) {
                // Skip up to four expired or missing cached ads
                int loopNum = 4;
                while (adList.size() > 0 && loopNum > 0) {
                    // Removed items are dropped whether usable or not: with five expired items at
                    // the front, four are removed, null is returned and the fifth stays.
                    GdtAdItem ad = (GdtAdItem) adList.remove(0);
                    if (ad != null && ad.isAvailable()) {
                        returnedAd = ad;
                        break;
                    }
                    logMessage("loop cause current disavailabel,loop num:" + loopNum);
                    loopNum--;
                }
                // Runs even when an ad was found, so the cache is topped up before it runs out.
                loadMoreIfNeeded(appContext);
            } else {
                // An empty cache gives null now and asks for a batch; observers learn of it
                // through addAds.
                requestAds(appContext);
            }
        }
        return returnedAd;
    }

    @Override
    public AdAction getAd(int type) {
        // The type is passed on, but fetchAd does not use it.
        return fetchAd(type);
    }
}
