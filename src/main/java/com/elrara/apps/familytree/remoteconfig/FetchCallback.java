/*
 * Handles the JSON reply to the config fetch and clears the manager's requesting flag. When the
 * body carries string hash and data fields, it parses data as JSON, applies it and notifies
 * observers.
 */
package com.elrara.apps.familytree.remoteconfig;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class FetchCallback extends JsonHttpResponseHandler
{
    final ConfigManager manager;

    FetchCallback(ConfigManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int status, Header[] headers, JSONObject json)
    {
        manager.requesting = false;
        if (status != 200) {
            return;
        }
        try {
            // json.get throws on a missing key, which the catch below absorbs; data must be JSON
            // encoded as a string, not a nested object.
            if (!(json.get("hash") instanceof String) || !(json.get("data") instanceof String))
                return;
            String newHash = json.getString("hash");
            JSONObject config = new JSONObject(json.getString("data"));
            manager.applyConfig(newHash, config);
            // setChanged must come first, or notifyObservers does nothing.
            manager.setChanged();
            manager.notifyObservers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
