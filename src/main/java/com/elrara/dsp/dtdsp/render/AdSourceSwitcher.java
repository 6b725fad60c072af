/*
 * Holds one current source and keeps its owner subscribed to that source alone: setSource moves
 * the subscription, and getAd delegates, or returns null when no source is set.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.action.AdAction;

public class AdSourceSwitcher extends AdSource {
	private AdSource current;
	final AdSourceBase owner;

	protected AdSourceSwitcher(AdSourceBase owner) {
		super();
		this.owner = owner;
	}

	public void setSource(AdSource source) {
		if (current != null) {
			current.deleteObserver(owner);
		}
		current = source;
		if (source != null) {
			source.addObserver(owner);
		}
	}

	@Override
	public AdAction getAd(int type) {
		return current == null ? null : current.getAd(type);
	}
}
