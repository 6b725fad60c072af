/*
 * Runnable that performs ConfigUpdater.download on whichever thread runs it, so the blocking HTTP
 * read stays off the caller's thread.
 */
package com.elrara.apps.familytree.remoteconfig;

class DownloadTask
        implements Runnable
{
    final ConfigUpdater updater;
    final String url;

    DownloadTask(ConfigUpdater updater, String url)
    {
        this.updater = updater;
        this.url = url;
    }

    public void run() {
        this.updater.download(this.url);
    }
}
