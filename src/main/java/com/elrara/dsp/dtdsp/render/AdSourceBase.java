/*
 * An ad source that also observes other sources and passes their notifications on, owning an
 * AdSourceSwitcher that points at the active inner source.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.action.AdAction;

import java.util.Observable;
import java.util.Observer;

public abstract class AdSourceBase extends AdSource implements Observer {
	protected AdSourceSwitcher adProxy;

	public AdSourceBase() {
		super();
		if (adProxy == null) {
			adProxy = new AdSourceSwitcher(this);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// setChanged is needed or notifyObservers sends nothing; the inner data is passed on as
		// received.
		setChanged();
		notifyObservers(data);
	}

	@Override
	public abstract AdAction getAd(int type);

}
