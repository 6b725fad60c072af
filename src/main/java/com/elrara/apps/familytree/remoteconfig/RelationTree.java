/*
 * Holds the url of the relation tree archive. A missing or non-string url becomes empty, which
 * makes ConfigUpdater.checkUpdate do nothing.
 */
package com.elrara.apps.familytree.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelationTree
{
    final ConfigManager manager;

    public final String url;

    RelationTree(ConfigManager manager)
    {
        this.manager = manager;
        this.url = "";
    }

    RelationTree(ConfigManager manager, JSONObject json)
            throws JSONException
    {
        this.manager = manager;
        if (!(json.has("url") && json.get("url") instanceof String))
            url = "";
        else
            url = json.getString("url");
    }
}
