/*
 * Thin typed wrapper over one private SharedPreferences file; reads return the given default when
 * the key is absent.
 */
package com.elrara.libs.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个私有SharedPreferences文件的读写, 每次写入立即提交
 */
public class SharedPreferenceStore {
    private final SharedPreferences preferences;

    public SharedPreferenceStore(Context context, String name) {
        // The application context is held, so keeping a store never holds on to an activity.
        preferences = context.getApplicationContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // commit writes to disk before returning and its result is dropped; each put opens and
        // commits its own editor.
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
