/*
 * Persists the config hash and its JSON text in the config_center SharedPreferences file, under
 * the keys CC_Managerhash and CC_Managerdata.
 */
package com.elrara.apps.familytree.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

class ConfigStore {

    final ConfigManager manager;
    private SharedPreferences prefs;
    private final String hashKey;
    private final String dataKey;

    ConfigStore(ConfigManager manager) {
        this.manager = manager;
        this.prefs = manager.appContext.getSharedPreferences("config_center", Context.MODE_PRIVATE);
        hashKey = getPrefix() + "hash";
        dataKey = getPrefix() + "data";
    }

    /**
     * Missing keys read back as empty strings, which loadLocalConfig treats as no stored config.
     */
    final String getHash() {
        return this.prefs.getString(this.hashKey, "");
    }

    private void saveHash(String hash) {
        this.prefs.edit().putString(this.hashKey, hash).commit();
    }

    /**
     * Two separate synchronous commits, with the hash written first.
     */
    final void save(String hash, String data) {
        saveHash(hash);
        saveData(data);
    }

    final String getData() {
        return this.prefs.getString(this.dataKey, "");
    }

    private void saveData(String data) {
        this.prefs.edit().putString(this.dataKey, data).commit();
    }

    private String getPrefix() {
        return "CC_Manager";
    }
}
