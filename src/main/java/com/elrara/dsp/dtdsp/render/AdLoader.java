/*
 * Chooses the manager for a view's ad type, asks it for an ad and binds the result to the view.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.config.ConfigLoader;
import com.elrara.dsp.dtdsp.manager.ChannelAdManager;
import com.elrara.dsp.dtdsp.manager.TemplateAdManager;
import com.elrara.dsp.dtdsp.action.AdAction;

public class AdLoader {
	protected static void loadAd(AbsAdView adView, int type) {
		// Type 2 uses the template manager and every other type uses the channel manager, both
		// built with ConfigLoader's ad type.
		if (type == 2) {
			AdSourceBase manager = TemplateAdManager.getInstance(adView.getContext(), ConfigLoader.getAdType());
			attach(adView, manager, manager.getAd(type));
		} else {
			AdSourceBase manager = ChannelAdManager.getInstance(adView.getContext(), ConfigLoader.getAdType());
			attach(adView, manager, manager.getAd(type));
		}
	}

	private static void attach(AbsAdView adView, AdSourceBase manager, AdAction adData) {
		// With no ad, the view subscribes so update reloads it later, and is unsubscribed on
		// detach; with an ad, it stops listening.
		if (adData == null) {
			manager.addObserver(adView);
			adView.setDetachedFromWindowCallback(new DetachCallback(manager, adView));
		} else {
			manager.deleteObserver(adView);
		}
		// Runs in both branches, so a null ad hides the view.
		adView.setAdData(adData);
	}

}
