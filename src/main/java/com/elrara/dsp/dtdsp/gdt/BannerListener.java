/*
 * Reacts to banner load results for its BannerAdView: a received ad shows the banner and resets
 * failCount, while a missing ad hides it and may retry.
 */
package com.elrara.dsp.dtdsp.gdt;

import android.view.View;

import com.common.android.lib.util.Logger;
import com.qq.e.ads.banner.AbstractBannerADListener;

class BannerListener extends AbstractBannerADListener {
	final BannerAdView owner;

	BannerListener(BannerAdView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onADReceiv() {
		Logger.debug("Mtw", "onADReceiv: ");
		owner.banner.setVisibility(View.VISIBLE);
		owner.failCount = 0;
	}

	@Override
	public void onNoAD(int errorCode) {
		Logger.debug("Mtw", "onNoAD: ");
		owner.banner.setVisibility(View.GONE);
		// Allows at most two reloads in a row: failCount goes 0, 1, 2 over two retries, then a
		// third failure stops, until a success resets it.
		if (owner.failCount < 2) {
			owner.failCount++;
			owner.banner.loadAD();
		}
	}
}
