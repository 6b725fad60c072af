/*
 * Keeps a queue of ready ads for each view type in DtdspConfig.adTypes and refills it from
 * /v1/load. The constructor creates each queue and flag and starts a load of 2 per type, and
 * AdListCallback appends results and clears the flag. getAdAction pops from the head, tops up when
 * 2 or fewer remain, and requests a load when the queue is empty.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.dsp.dtdsp.action.AdAction;
import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.render.AdSource;
import com.elrara.dsp.dtdsp.util.AdConfig;
import com.common.android.lib.util.Logger;
import com.elrara.dsp.dtdsp.util.DeviceInfo;
import com.elrara.dsp.dtdsp.util.http.HttpRequest;

public class NativeAdCache extends AdSource {
    private volatile static NativeAdCache instance = null;
    SparseArray adLists;
    /**
     * True while a load for that view type is in flight.
     */
    SparseArray loadingFlags;
    private Context context;

    private NativeAdCache(Context context) {
        super();
        // Keeps the application context, since a static singleton holding an Activity would keep
        // that Activity alive.
        this.context = context.getApplicationContext();
        adLists = new SparseArray(4);
        loadingFlags = new SparseArray(4);
        for (int viewType : DtdspConfig.adTypes) {
            adLists.put(viewType, new LinkedList<AdActionWithText>());
            loadingFlags.put(viewType, false);
            // The startup load uses a fixed limit of 2, not getLoadLimit.
            loadAds(viewType, 2);
        }

    }

    public static NativeAdCache getInstance(Context context) {
        //先检查实例是否存在，如果不存在才进入下面的同步块
        if (instance == null) {
            //同步块，线程安全的创建实例
            synchronized (NativeAdCache.class) {
                //再次检查实例是否存在，如果不存在才真正的创建实例
                if (instance == null) {
                    // instance is volatile, so threads that pass the unlocked check see a fully
                    // built cache.
                    instance = new NativeAdCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a missing or empty items array, and AdListCallback then adds nothing.
     */
    List parseAdList(JSONObject json) throws JSONException {
        List list = null;
        JSONArray array = json.optJSONArray("items");
        if (array == null || array.length() <= 0) {
            return null;
        }
        list = new ArrayList();
        AdItem adItem = null;

        int len = array.length();
        for (int i = 0; i < len; i++) {
            adItem = AdItem.parseAdItem(array.getJSONObject(i));
            if (adItem != null) {
                list.add(adItem);
            }
        }
        return list;
    }

    private void loadAds(int viewType, int limit) {
        // At most one request in flight per type; AdListCallback clears the flag on success or
        // error. A type with no queue has no flag and is never loaded.
        if ((Boolean) loadingFlags.get(viewType, true)) {
            return;
        }
        loadingFlags.put(viewType, true);
        HttpRequest.create("/v1/load")
                .param("appid", DtdspConfig.getAppId())
                .param("version", DeviceInfo.getVersionName(context))
                .param("limit", String.valueOf(limit))
                .param("type", String.valueOf(viewType))
                .callback(new AdListCallback(this, viewType))
                .send();
    }

    // Makes setChanged reachable for AdListCallback in this package
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }

    private void logDebug(String msg) {
        Logger.debug(NativeAdCache.class.getSimpleName(), msg);
    }

    private void preloadIfLow(int viewType) {
        List adList = (List) adLists.get(viewType);
        // Example: a queue of 3 drops to 2 after a get, which requests a load with the configured
        // limit; loadAds skips it if one is already running.
        if (adList.size() <= 2) {
            loadAds(viewType);
        }
    }

    private int getLoadLimit(int viewType) {
        // Key is dt plus the view type, so 3 gives dt3, and saveLoadLimit uses the same key.
        return AdConfig.getInstance().getLimit("dt" + viewType);
    }

    final void saveLoadLimit(int viewType) {
        AdConfig.getInstance().saveLimit("dt" + viewType);
    }

    public void loadAds(int viewType) {
        loadAds(viewType, getLoadLimit(viewType));
    }

    @Override
    public AdAction getAd(int viewType) {
        return getAdAction(viewType);
    }

    public AdActionWithText getAdAction(int viewType) {
        List list = (List) adLists.get(viewType);
        if (list != null && list.size() > 0) {
            // Up to 4 entries are removed in search of a non-null enabled one. Discarded entries
            // are not put back, and null is returned if none qualifies.
            final int loopNum = 4;
            NativeAdAction action = null;
            for (int i = loopNum; list.size() > 0 && i > 0; i--) {
                action = (NativeAdAction) list.remove(0);
                if (action != null && action.isEnabled()) {
                    break;
                }
                logDebug("loop cause current disavailabel,loop num:" + i);
                action = null;
            }
            logDebug("getAdData.size=" + list.size() + ",viewType=" + viewType);
            preloadIfLow(viewType);
            return action;
        }
        // For an empty queue, asks for a load and returns null until AdListCallback fills it.
        loadAds(viewType);
        return null;
    }


}
