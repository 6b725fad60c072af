/*
 * Downloads a URL fully into memory on the calling thread. It reports progress, success with the
 * bytes, or failure to a DownloadListener, which may be null.
 */
package com.elrara.apps.familytree.remoteconfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private int timeout = 60000;

    public void download(String url, DownloadListener downloadListener) {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // Static, so it sets the redirect default for every HttpURLConnection in the process,
            // not just this one.
            HttpURLConnection.setFollowRedirects(true);

            conn.setConnectTimeout(this.timeout);
            conn.setReadTimeout(this.timeout);
            inputStream = conn.getInputStream();
            int count = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];

            int totalSize = conn.getContentLength();
            for (;;)
            {
                int numread = inputStream.read(buffer);
                if (numread == -1) break;
                bos.write(buffer, 0, numread);
                count += numread;
                // A body of unknown length (-1) gives no percentage
                if (downloadListener != null && totalSize > 0) {
                    // E.g. 1024 of 4096 bytes gives 25; computed in double, so large sizes don't
                    // overflow int.
                    int donePercent = (int)((double) count / totalSize * 100.0D);
                    downloadListener.onProgress(url, donePercent);
                }
            }
            conn.disconnect();
            inputStream.close();

            ByteArrayInputStream ret = new ByteArrayInputStream(bos.toByteArray());
            bos.close();
            // Called inside the try, so an exception thrown by onSuccess also leads to onFail for
            // the same URL.
            if (downloadListener != null)
                downloadListener.onSuccess(url, ret);
        } catch (Exception e) {
            // Any error, including a bad URL or an HTTP error status raised by getInputStream,
            // ends in onFail, and the bytes read so far are discarded.
            if (conn != null)
                conn.disconnect();
            if (downloadListener != null)
                downloadListener.onFail(url);
        }
    }
}
