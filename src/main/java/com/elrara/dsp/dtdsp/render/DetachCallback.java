/*
 * On detach, unsubscribes an ad view from the source it was waiting on, so that source stops
 * notifying it.
 */
package com.elrara.dsp.dtdsp.render;

final class DetachCallback implements OnDetachListener {
	final AdSourceBase	source;
	final AbsAdView		view;
	DetachCallback(AdSourceBase source, AbsAdView view) {
		this.source = source;
		this.view = view;
	}
	@Override
	public void onDetach() {
		source.deleteObserver(view);
	}
}
