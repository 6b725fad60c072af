/*
 * Lazily created, process-wide store over one preference file; the first caller's context builds
 * it, and the base class keeps only the application context.
 */
package com.elrara.libs.prefs;

import android.content.Context;

/**
 * libs共用的配置存储, 全局一个实例
 */
public class PreferenceProvider extends SharedPreferenceStore {
    private static final String PREFS_NAME = "com_elrara_libs_preference";

    private static PreferenceProvider instance;

    private PreferenceProvider(Context context) {
        super(context, PREFS_NAME);
    }

    public static synchronized PreferenceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceProvider(context);
        }
        return instance;
    }
}
