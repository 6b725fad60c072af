/*
 * Singleton that downloads an image over HTTP with its own AsyncHttpClient, decodes it to a Bitmap
 * and sets it on an ImageView. The view's tag holds the url asked for last, so when loads for one
 * view overlap, only the latest url's picture is shown and only then is the listener told.
 */
package com.elrara.dsp.dtdsp.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.common.android.lib.util.Logger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Downloads ad pictures into ImageViews.
 */
public class AdImageLoader {
    private static volatile AdImageLoader instance;
    private AsyncHttpClient client = new AsyncHttpClient();

    public static AdImageLoader getInstance() {
        if (instance == null) {
            synchronized (AdImageLoader.class) {
                if (instance == null) {
                    instance = new AdImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The view remembers the last url asked for, so an older download that ends later does not
     * replace a newer picture.
     */
    public void load(Context context, final String url, final ImageView imageView, final ImageLoadListener listener) {
        // Overwrites any tag the view held before, so views passed here should not use the tag for
        // anything else.
        imageView.setTag(url);
        client.get(context, url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // An empty or non-image body decodes to null.
                Bitmap bitmap = responseBody == null ? null
                        : BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                // A null bitmap or a stale url ends here silently, with no picture and no listener
                // call.
                if (bitmap == null || !url.equals(imageView.getTag())) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
                listener.onImageLoaded();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failures are only logged; the listener gets no call and the view keeps its
                // current picture.
                Logger.debug("AdImageLoader", "load failed: " + url + " " + error);
            }
        });
    }
}
