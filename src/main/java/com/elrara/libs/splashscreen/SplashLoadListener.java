/*
 * Is the callback through which a ready SplashInfo reaches the splash screen.
 */
package com.elrara.libs.splashscreen;

/**
 * Told about a splash advert that is ready to show.
 */
public interface SplashLoadListener {

	void onSplashLoaded(SplashInfo splashInfo);
}
