/*
 * Downloads files through the system DownloadManager, falling back to the browser, and opens a
 * finished APK with the package installer. startDownload enqueues the request, which saves to
 * gmq_download on external storage when that storage is mounted, and records the returned id under
 * PREF_DOWNLOAD_ID_PREFIX in DownloadPrefs. FileDownloadReceiver later checks that flag, clears it
 * and passes the local path to openApkFile. Any failure along the enqueue path hands the same url
 * to openInBrowser instead.
 */
package com.elrara.libs.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.common.android.lib.ui.ToastUtils;
import com.common.android.lib.util.Logger;

import java.io.File;

public class DownloadHelper {

    /**
     * Key prefix shared with FileDownloadReceiver; the full key is the prefix plus the
     * DownloadManager id, so id 42 gives "download_id_42".
     */
    public static final String PREF_DOWNLOAD_ID_PREFIX = "download_id_";


    /**
     * 下载目标文件位于外部存储的 gmq_download 目录下
     */
    private static Uri buildApkUri(String fileName) {
        // Forces the .apk suffix so that openApkFile, which rejects other paths, accepts the
        // result: "update" becomes gmq_download/update.apk under the external storage root.
        if (!fileName.endsWith(".apk")) {
            fileName += ".apk";
        }
        File file = Environment.getExternalStorageDirectory();
        file = new File(file.getPath() + File.separator + "gmq_download");
        // Creates the directory on first use so the downloaded file has a parent to be written
        // into.
        if (!file.exists()) file.mkdirs();
        file = new File(file.getPath() + File.separator + fileName);
        Log.i(DownloadHelper.class.getSimpleName(), "file.getPath()=" + file.getPath());
        return Uri.fromFile(file);
    }


    public static void openApkFile(Context context, String path) {
        if (context == null || path == null || "".equals(path)
                || !path.endsWith(".apk"))
            return;
        if (!path.startsWith("file://")) {
            path = "file://" + path;
        }
        Log.i(DownloadHelper.class.getSimpleName(), "openApkFile():path=" + path);
        // Errors such as no activity handling the install intent are logged and swallowed.
        try {
            Intent intent = new Intent();
            // NEW_TASK lets this start from a non-Activity context, such as the one
            // FileDownloadReceiver passes in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(DownloadHelper.class.getSimpleName(), "open apk failed,e=" + e);
            e.printStackTrace();
        }
    }

    /**
     * 先使用系统原生的api下载，如果失败了，再使用browser下载
     */
    public static void startDownload(Context context, String url, String fileName, String description) {
        // Everything from getting the service to saving the id sits in one try, so any error,
        // including a missing DownloadManager, falls back to opening the same url in a browser.
        // The notification title is the raw fileName, before any .apk suffix is added.
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            request.setTitle(fileName);
            request.setDescription(description);
            // 不用在wifi 环境下进行下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // 漫游网络下不能下载
            request.setAllowedOverRoaming(false);
            // 设置下载路径
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Log.i(DownloadHelper.class.getSimpleName(), "sd card exists!");
                // Without mounted storage no destination is set and DownloadManager saves to its
                // own default location. The receiver reads the real path back from the download
                // record, so both cases reach openApkFile.
                request.setDestinationUri(buildApkUri(fileName));
            } else {
                Log.i(DownloadHelper.class.getSimpleName(), "sd card does not exist!");
            }
            long id = downloadManager.enqueue(request);
            // FileDownloadReceiver ignores completed ids without this flag, so only downloads
            // enqueued here are opened automatically.
            SharedPreferences.Editor editor = DownloadPrefs.getEditor(context);
            editor.putBoolean(PREF_DOWNLOAD_ID_PREFIX + id, true);
            editor.commit();

            Log.i(DownloadHelper.class.getSimpleName(), "FileDownLoader.load():   id=" + id);
        } catch (Throwable e) {
            Logger.error("FileLoader", "调用系统下载组件失败，使用浏览器下载...");
            Logger.error("FileLoader", "FileDownloader.load() : e = " + e.toString());
            e.printStackTrace();
            openInBrowser(context, url);
        }
    }

    public static void openInBrowser(Context context, String url) {
        // Only http and https urls are opened; any other scheme returns without feedback to the
        // user.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(url));

            try {
                // If no browser handles the intent, the user sees a toast instead of the error
                // propagating.
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e(DownloadHelper.class.getSimpleName(), "open url=" + url + " on browser failed");
                ToastUtils.showToast(context, "打开失败，未找到浏览器");
                e.printStackTrace();
            }
        }
    }
}
