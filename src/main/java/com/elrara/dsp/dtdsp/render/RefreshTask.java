/*
 * Reloads the target's ad view on each timer tick, but only while that view is on screen.
 */
package com.elrara.dsp.dtdsp.render;

class RefreshTask implements Runnable {
	final RefreshTarget	target;

	RefreshTask(RefreshTarget target) {
		this.target = target;
	}

	@Override
	public void run() {
		if (target.adView.isInScreen()) {
			target.adView.loadAd();
		}
	}
}
