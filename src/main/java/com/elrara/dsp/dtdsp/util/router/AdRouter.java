/*
 * Routes a download-type ad by handing its link, app name and description straight to
 * DownloadHelper, with no check of the link before the download starts.
 */
package com.elrara.dsp.dtdsp.util.router;

import android.content.Context;

import com.elrara.libs.download.DownloadHelper;

/**
 * Opens the target of a download-type ad (action 1).
 */
public class AdRouter {

    /**
     * The link is the app's download address: it is fetched by the system downloader under the
     * app name, and FileDownloadReceiver offers the installer when it completes.
     */
    public static void open(Context context, String link, String appName, String desc) {
        DownloadHelper.startDownload(context, link, appName, desc);
    }
}
