/*
 * Product section of the remote config, holding only relationTree. A missing or non-object
 * relationTree falls back to the default, whose url is empty.
 */
package com.elrara.apps.familytree.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductConfig
{
    final ConfigManager manager;

    public final RelationTree relationTree;

    ProductConfig(ConfigManager manager)
    {
        this.manager = manager;
        relationTree = new RelationTree(manager);
    }

    ProductConfig(ConfigManager manager, JSONObject json)
            throws JSONException
    {
        this.manager = manager;

        if (!(json.has("relationTree") && json.get("relationTree") instanceof JSONObject))
            relationTree = new RelationTree(manager);
        else
            relationTree = new RelationTree(manager, json.getJSONObject("relationTree"));
    }
}
