/*
 * Keeps the local family.json in step with the URL given by the remote config's
 * product.relationTree.url. checkUpdate compares that URL with the last one that unpacked
 * successfully, kept in the config SharedPreferences. It then starts a background thread that
 * downloads, unzips and records the URL.
 */
package com.elrara.apps.familytree.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.android.lib.util.Logger;

import java.io.File;

public class ConfigUpdater
{
    ConfigFiles files;
    private SharedPreferences prefs;
    private Context context;

    public ConfigUpdater(Context context)
    {
        this.context = context.getApplicationContext();
        this.files = new ConfigFiles(this.context);
        this.prefs = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    final void saveUrl(String url) {
        this.prefs.edit().putString("config_url", url).commit();
    }

    private void downloadAsync(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Each call starts its own thread.
        new Thread(new DownloadTask(this, url)).start();
    }

    private boolean hasLocalFile() {
        File file = new File(ConfigFiles.getConfigDir(this.context), "family.json");

        return ConfigFiles.isValidFile(file);
    }

    /**
     * Calls ConfigManager.getInstance, so setup must already have run; the default config gives an
     * empty URL.
     */
    private String getRemoteUrl() {
        String url = ConfigManager.getInstance().config.product.relationTree.url;
        return url;
    }

    /**
     * Runs synchronously on the DownloadTask thread, and the listener callbacks run there too.
     */
    final void download(String url)
    {
        HttpDownloader downloader = new HttpDownloader();
        DownloadListener downloadListener = new ConfigDownloadListener(this);
        downloader.download(url, downloadListener);
    }

    public void checkUpdate()
    {
        String url = getRemoteUrl();
        String lastUrl = this.prefs.getString("config_url", "");
        Logger.debug("ulex", "url=" + url + ",lastUrl=" + lastUrl);

        if (!TextUtils.isEmpty(url)) {
            // Downloads when the file is missing or empty, or when the URL changed; the same URL
            // with a valid file skips the download.
            if ((!hasLocalFile()) || (!url.equals(lastUrl))) {
                downloadAsync(url);
            }
        }
    }
}
