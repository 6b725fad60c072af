/*
 * Wraps activity.scheduleJump in a Runnable, so the jump timer can be started by posting it
 * instead of calling it directly.
 */
package com.elrara.libs.splashscreen;

/**
 * Starts the jump timer of the splash screen.
 */
final class StartLoadRunnable implements Runnable {

	final SplashScreenActivity activity;

	StartLoadRunnable(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scheduleJump();
	}
}
