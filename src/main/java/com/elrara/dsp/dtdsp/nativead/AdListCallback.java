/*
 * Receives the /v1/load response for one view type and parses its items into AdItem objects. It
 * appends them as NativeAdAction entries to that type's queue in NativeAdCache and clears the
 * type's loading flag so further loads can start.
 */
package com.elrara.dsp.dtdsp.nativead;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.elrara.dsp.dtdsp.util.http.HttpCallback;

class AdListCallback implements HttpCallback {

    final NativeAdCache cache;
    final int viewType;

    AdListCallback(NativeAdCache cache, int viewType) {
        this.cache = cache;
        this.viewType = viewType;
    }

    @Override
    public Object parseResponse(JSONObject response) throws JSONException {
        List list = null;
        JSONObject data = response.getJSONObject("data");
        list = cache.parseAdList(data);
        return list;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        onListLoaded(list);
    }

    public void onListLoaded(List list) {
        // Cleared before the empty check, so an empty response still allows the next loadAds.
        cache.loadingFlags.put(viewType, false);
        if (list == null || list.size() == 0) {
            return;
        }
        int adSize = list.size();
        for (int i = 0; i < adSize; i++) {
            ((List) cache.adLists.get(viewType))
                    .add(new NativeAdAction(
                            (AdItem) list.get(i),
                            viewType));
        }
        // Observers are notified and the load limit saved only when at least one ad was added.
        cache.setChanged();
        cache.notifyObservers();
        cache.saveLoadLimit(viewType);
    }

    @Override
    public void onError(int errorCode, String msg) {
        cache.loadingFlags.put(viewType, false);
    }
}
