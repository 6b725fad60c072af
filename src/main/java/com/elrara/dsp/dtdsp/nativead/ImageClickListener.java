/*
 * Forwards taps on the ad image to the AdView's ClickListener, which must be set before the tap.
 */
package com.elrara.dsp.dtdsp.nativead;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final ImageLoadCallback callback;

    ImageClickListener(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.view.clickListener.onClick();
    }
}
