/*
 * Callback told when an AbsAdView shows an ad or hides itself.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.action.AdAction;

public interface AdRenderer {
	void onAdShown(AdAction adData);

	void onAdHidden();
}
