/*
 * No-op callbacks for HttpDownloader; subclasses override only the events they need.
 */
package com.elrara.apps.familytree.remoteconfig;

import java.io.ByteArrayInputStream;

public class DownloadListener
{
    public void onProgress(String url, int progress)
    {
    }

    public void onSuccess(String url, ByteArrayInputStream ret) {
    }

    public void onFail(String url) {
    }
}
