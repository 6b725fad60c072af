/*
 * Carries a timer tick over to the ad view's UI thread.
 */
package com.elrara.dsp.dtdsp.render;

/**
 * Timer callback of one ad view. It runs on the timer's thread, so the refresh itself is posted to
 * the view's UI thread.
 */
class RefreshTarget implements Runnable {
	final AbsAdView	adView;

	RefreshTarget(AbsAdView adView) {
		this.adView = adView;
	}

	@Override
	public void run() {
		// Each tick posts a new RefreshTask that holds this target so it can reach the ad view.
		adView.post(new RefreshTask(this));
	}
}
