/*
 * System config section; the JSON constructor reads nothing from its object, so both constructors
 * give the same result.
 */
package com.elrara.apps.familytree.remoteconfig;

import org.json.JSONObject;

public final class SysConfig
{
    final ConfigManager manager;

    SysConfig(ConfigManager manager)
    {
        this.manager = manager;
    }

    SysConfig(ConfigManager manager, JSONObject json) { this.manager = manager; }
}
