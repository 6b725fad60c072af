/*
 * Reacts to DownloadManager completion broadcasts for downloads started by DownloadHelper. It
 * checks the id against DownloadPrefs, queries DownloadManager for the saved file's location,
 * removes the tracking flag and hands the path to DownloadHelper.openApkFile to start
 * installation. Notification-click broadcasts are received but not acted on.
 */
package com.elrara.libs.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.common.android.lib.util.Logger;

public class FileDownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("FileDownloadReceiver", "FileDownloadReceiver.........");
        if (context == null || intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            handleDownloadComplete(context, intent);
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            // 点击通知栏提示
        }
    }

    private void handleDownloadComplete(Context context, Intent intent) {
        // A broadcast without the id extra yields 0, which is then handled like any other id.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

        // Untracked ids return early, so downloads enqueued by other apps or components are left
        // alone.
        if (!isDownloadTracked(context, downloadId))
            return;

        String apkPath = "";
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        DownloadManager downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cur = downloadManager.query(query);
        cur.moveToNext();
        // If reading COLUMN_LOCAL_FILENAME throws, the fallback tries the local URI and, when that
        // does not end in .apk, a raw "file_path" column. Any further error leaves the path empty,
        // which openApkFile ignores.
        try {
            apkPath = cur.getString(
                    cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        } catch (Exception e) {
            Log.w(DownloadHelper.class.getSimpleName(), e.toString());
            try {
                apkPath = cur.getString(
                        cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (!apkPath.endsWith(".apk")) {
                    apkPath = cur.getString(
                            cur.getColumnIndex("file_path"));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                apkPath = "";
            }

        }
        cur.close();

        SharedPreferences.Editor editor = DownloadPrefs.getEditor(context);
        // The flag is removed whether or not a path was found, so a repeated broadcast for the
        // same id is ignored.
        editor.remove(DownloadHelper.PREF_DOWNLOAD_ID_PREFIX + downloadId);
        editor.commit();
        DownloadHelper.openApkFile(context, apkPath);
    }

    private boolean isDownloadTracked(Context context, long downloadId) {
        if (null == context || downloadId < 0)
            return false;
        SharedPreferences pref = DownloadPrefs.getPreferences(context);
        return pref.getBoolean(DownloadHelper.PREF_DOWNLOAD_ID_PREFIX + downloadId, false);
    }
}
