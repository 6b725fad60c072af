/*
 * Once the ad image loads, makes it clickable and calls the view's ActionListener, which must
 * already be set.
 */
package com.elrara.dsp.dtdsp.nativead;

import com.elrara.dsp.dtdsp.util.image.ImageLoadListener;

class ImageLoadCallback implements ImageLoadListener {

    final NativeAdView view;

    ImageLoadCallback(NativeAdView view) {
        this.view = view;
    }

    @Override
    public void onImageLoaded() {
        view.imageView.setOnClickListener(new ImageClickListener(this));
        view.action.onAction();
    }
}
