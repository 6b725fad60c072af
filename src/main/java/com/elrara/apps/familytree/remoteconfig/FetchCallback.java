package com.elrara.apps.familytree.remoteconfig;

import a.a.a.a.e_2;

import com.b.a.a.q;

import org.json.JSONObject;

class FetchCallback extends q
{
    final ConfigManager manager;

    FetchCallback(ConfigManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void a(int status, e_2[] headers, JSONObject json)
    {
        manager.requesting = false;
        if (status != 200) {
            return;
        }
        try {
            if (!(json.get("hash") instanceof String) || !(json.get("data") instanceof String))
                return;
            String newHash = json.getString("hash");
            JSONObject config = new JSONObject(json.getString("data"));
            manager.applyConfig(newHash, config);
            manager.setChanged();
            manager.notifyObservers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
