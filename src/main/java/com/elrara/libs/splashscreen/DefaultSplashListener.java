/*
 * Turns a loaded SplashInfo into a visible advert. The image is downloaded and fitted to the
 * screen on a worker thread, then handed to the UI thread. There the views are swapped from the
 * default layout to the advert, the link text is shown and the click is bound. The splashEnabled
 * flag it shares with JumpHandler and AdvertClickListener decides whether the result is still
 * wanted.
 */
package com.elrara.libs.splashscreen;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.common.android.lib.util.BitmapUtils;
import com.common.android.lib.util.Logger;
import com.common.android.lib.util.ScreenUtils;

/**
 * Downloads the advert image off the main thread, fits it to the screen and shows it with its link
 * text and click. Nothing is shown once the splash has jumped away.
 */
final class DefaultSplashListener implements SplashLoadListener {

	private static final String TAG = "SplashScreenActivity";

	final SplashScreenActivity activity;

	DefaultSplashListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSplashLoaded(final SplashInfo splashInfo) {
		// A new thread is used for each advert because the download blocks. The bitmap goes back
		// through runOnUiThread because views may only be changed there.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadBitmap(splashInfo.getBtnImg());
				// A failed download returns without posting anything, so the default splash layout
				// stays in place.
				if (bitmap == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showAdvert(bitmap, splashInfo);
					}
				});
			}
		}).start();
	}

	private Bitmap loadBitmap(String imageUrl) {
		Bitmap bitmap = BitmapUtils.download(imageUrl);
		if (bitmap == null) {
			Logger.error(TAG, "advert image not loaded: " + imageUrl);
			return null;
		}
		// The image is fitted to the screen's width and height here, off the UI thread, before it
		// is shown.
		return BitmapUtils.compressBitmapByResolution(bitmap,
				ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity));
	}

	private void showAdvert(Bitmap bitmap, SplashInfo splashInfo) {
		// Checked on the UI thread after the download, because the jump may have happened while
		// the image loaded.
		if (!activity.splashEnabled || activity.isFinishing()) {
			return;
		}
		activity.showAdvertBitmap(bitmap);
		activity.advertImage.setVisibility(View.VISIBLE);
		activity.defaultLayout.setVisibility(View.GONE);

		String desc = splashInfo.getBtnDesc();
		// Without a description the link text stays hidden, but the advert click is still bound
		// below.
		if (!TextUtils.isEmpty(desc)) {
			activity.setLinkText(desc);
			activity.linkText.setVisibility(View.VISIBLE);
		}
		activity.bindAdvertClick(splashInfo.getBtnLink());
	}
}
