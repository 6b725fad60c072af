/*
 * Handles a tap on the splash advert. If the splash has not jumped yet, it claims the jump by
 * clearing the activity's splashEnabled flag. It then starts the main activity with the advert
 * link and finishes the splash.
 */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.view.View;

import com.common.android.lib.util.Logger;

/**
 * Opens the main activity with the advert's link, in the extras PushJumpHandleActivity reads.
 */
final class AdvertClickListener implements View.OnClickListener {

	final SplashScreenActivity activity;
	final String url;

	AdvertClickListener(SplashScreenActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Logger.debug("SplashScreenActivity", "advert click, link = " + url);
		// When the flag is already false, the timer has jumped, so a late tap does nothing.
		if (activity.splashEnabled) {
			// Cleared first, so the pending JumpHandler message does not open the main activity again.
			activity.splashEnabled = false;
			Intent intent = new Intent(activity, activity.getMainActivityClass());
			intent.putExtra("from", "push");
			intent.putExtra("link", url);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
