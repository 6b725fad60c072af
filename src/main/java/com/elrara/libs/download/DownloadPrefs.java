/*
 * Package-private access to the private preference file; each getEditor call opens a new editor
 * that the caller must commit or apply.
 */
package com.elrara.libs.download;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录由DownloadHelper发起的下载任务id
 */
class DownloadPrefs {
    private static final String PREFS_NAME = "com_elrara_libs_download";

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
