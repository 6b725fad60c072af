/*
 * Posted by NativeAdView to set the image height from its width once the view's message queue runs
 * it.
 */
package com.elrara.dsp.dtdsp.nativead;

import com.elrara.dsp.dtdsp.util.DeviceInfo;

class ImageSizeAdjuster implements Runnable {

    final NativeAdView view;

    ImageSizeAdjuster(NativeAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.imageView.getLayoutParams() == null) {
            return;
        }
        int width = view.imageView.getLayoutParams().width;
        // Non-positive widths such as MATCH_PARENT or WRAP_CONTENT fall back to the screen width.
        // Example: 1080 gives 1080*100/640 = 168 by integer division.
        if (width <= 0) {
            width = DeviceInfo.getScreenWidth(view.imageView.getContext());
        }
        // 按 640x100 的比例计算高度
        view.imageView.getLayoutParams().height = width * 100 / 640;
        view.imageView.requestLayout();
    }
}
