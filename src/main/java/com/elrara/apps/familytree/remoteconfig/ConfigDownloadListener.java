/*
 * Handles the end of a config download. The bytes are written to family.zip in the config
 * directory and unpacked to family.json, and the zip is then removed.
 */
package com.elrara.apps.familytree.remoteconfig;

import com.common.android.lib.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;

class ConfigDownloadListener extends DownloadListener {

    final ConfigUpdater updater;

    ConfigDownloadListener(ConfigUpdater updater)
    {
        this.updater = updater;
    }

    public void onFail(String url) {
        super.onFail(url);
        Logger.debug("ulex", "onFail,fis");
    }

    public void onProgress(String url, int progress) {
        super.onProgress(url, progress);
    }

    public void onSuccess(String url, ByteArrayInputStream fis) {
        super.onSuccess(url, fis);
        Logger.debug("ulex", "onSucc,fis=" + fis);
        // A null file means the write failed; the URL is not saved, so the next checkUpdate
        // downloads again.
        File file = this.updater.files.saveToFile(fis, "family.zip");
        if (file == null)
            return;
        boolean unzipped = this.updater.files.unzipConfig(file);
        // The zip is deleted whether or not unpacking succeeded.
        file.delete();
        // Only a table that was unpacked keeps its URL, so a failed one is fetched again
        if (unzipped)
            this.updater.saveUrl(url);
        Logger.debug("ulex", "onSucc,fis===============");
    }
}
