/*
 * Root of the parsed remote config, holding the sys and product sections. One constructor builds
 * defaults; the other reads each section from JSON.
 */
package com.elrara.apps.familytree.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigData
{
    final ConfigManager manager;

    public final SysConfig sys;
    public final ProductConfig product;

    ConfigData(ConfigManager manager)
    {
        this.manager = manager;
        sys = new SysConfig(manager);
        product = new ProductConfig(manager);
    }

    ConfigData(ConfigManager manager, JSONObject json)
            throws JSONException
    {
        this.manager = manager;

        // A missing key or a non-object value, e.g. "sys":"x", falls back to the default section
        // instead of throwing.
        if (!(json.has("sys") && json.get("sys") instanceof JSONObject))
            sys = new SysConfig(manager);
        else
            sys = new SysConfig(manager, json.getJSONObject("sys"));

        if (!(json.has("product") && json.get("product") instanceof JSONObject))
            product = new ProductConfig(manager);
        else
            product = new ProductConfig(manager, json.getJSONObject("product"));
    }
}
