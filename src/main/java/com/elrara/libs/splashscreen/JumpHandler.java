/*
 * Is the timed exit of the splash. When its message arrives, it starts the main activity and
 * finishes the splash, at most once.
 */
package com.elrara.libs.splashscreen;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Leaves the splash for the main activity. splashEnabled is cleared on the first jump, so later
 * messages, or a jump already made by an advert click, do nothing.
 */
final class JumpHandler extends Handler {

	final SplashScreenActivity activity;

	JumpHandler(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// isFinishing also stops a jump from a splash that is already closing for some other
		// reason.
		if (activity.splashEnabled && !activity.isFinishing()) {
			activity.splashEnabled = false;
			activity.startActivity(new Intent(activity, activity.getMainActivityClass()));
			activity.finish();
		}
	}
}
