/*
 * Adapts a third-party banner view to the AdView contract. initView builds the banner and attaches
 * a BannerListener, getView hands that banner out, and bindAction starts a load. The banner's
 * visibility and the failCount retry counter are shared with the listener, which changes both.
 */
package com.elrara.dsp.dtdsp.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrara.dsp.dtdsp.DtdspConfig;
import com.elrara.dsp.dtdsp.action.EmptyAdAction;
import com.elrara.dsp.dtdsp.view.AdView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

public class BannerAdView extends AdView {
	BannerView	banner;
	int			failCount;

	public BannerAdView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		return banner;
	}

	@Override
	protected void initView(Context context) {
		// The context is cast to Activity, so this view must be built with an Activity context or
		// the cast throws.
		banner = new BannerView((Activity) context, ADSize.BANNER, DtdspConfig.getUserId(), DtdspConfig.getAppKey());
		if (TextUtils.isEmpty(DtdspConfig.getAppKey())) {
			banner.setVisibility(View.GONE);
		}
		banner.setRefresh(0);
		banner.setADListener(new BannerListener(this));
	}

	@Override
	public void bindAction(EmptyAdAction adaction) {
		// The action argument is not used; each call only starts a new banner load, whose result
		// arrives in BannerListener.
		banner.loadAD();
	}
}
