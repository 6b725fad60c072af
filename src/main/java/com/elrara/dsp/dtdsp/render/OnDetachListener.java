/*
 * Callback for an ad view that leaves its window.
 */
package com.elrara.dsp.dtdsp.render;

/**
 * Called by AbsAdView when it leaves its window.
 */
public interface OnDetachListener {
	void onDetach();
}
