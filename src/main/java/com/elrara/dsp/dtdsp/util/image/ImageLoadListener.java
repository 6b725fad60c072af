/*
 * Callback with no arguments, fired after an image has been displayed.
 */
package com.elrara.dsp.dtdsp.util.image;

/**
 * Told once the image is shown in its ImageView; a failed load calls nothing.
 */
public interface ImageLoadListener {
    void onImageLoaded();
}
