/*
 * Base layout for an ad slot that loads its own ad. Construction inflates a base layout, lets the
 * subclass fill a ViewStub through initContent, and caches the padding. loadAd asks AdLoader for
 * an ad; setAdData then either collapses the view with a huge negative top padding or restores the
 * padding, binds the data, informs the renderer and starts periodic refresh. The refresh timer
 * pauses when the window loses focus and stops on detach, and each tick reloads only if the view
 * is on screen. As an Observer it reloads whenever a source it waits on reports new ads.
 */
package com.elrara.dsp.dtdsp.render;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elrara.dsp.dtdsp.R;
import com.elrara.dsp.dtdsp.action.AdAction;
import com.common.android.lib.util.Logger;

import java.util.Observable;
import java.util.Observer;

public abstract class AbsAdView extends RelativeLayout implements Observer {
	/**
	 * Seconds between refreshes; at 0 the timer's start creates no timer.
	 */
	private int refreshInterval = 0;
	/**
	 * Reused buffer for getLocationOnScreen in isInScreen.
	 */
	private final int[] location = new int[2];
	private ViewStub contentStub;
	private View scrollParent;
	private Rect visibleRect = new Rect();
	private int screenWidth;
	private int screenHeight;
	private OnDetachListener detachCallback;
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	private Rect parentRect;
	private AdRenderer renderer;
	private RefreshTimer refreshTimer = new RefreshTimer();

	public AbsAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public AbsAdView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews();
	}

	public AbsAdView(final Context context) {
		super(context);
		initViews();
	}

	/**
	 * Intersects this view's screen bounds with the visible area of its scrolling ancestor, or the
	 * whole screen, and also requires isShown, so a view scrolled out of a list or hidden by an
	 * ancestor counts as off screen.
	 */
	boolean isInScreen() {
		getLocationOnScreen(location);
		int left = location[0];
		int top = location[1];
		int right = left + getWidth();
		int bottom = top + getHeight();
		final Rect rect = new Rect(left, top, right, bottom);
		// Refreshes visibleRect, which the intersect below reads.
		getParentVisibleRect();
		boolean visible = rect.intersect(visibleRect);
		visible &= isShown();
		Logger.debug("AbsAdView", String.format("isInScreen: this rect:%s %s", AbsAdView.this.getClass().getSimpleName(), rect));
		Logger.debug("AbsAdView", String.format("isInScreen: parent rect:%s %s", AbsAdView.this.getClass().getSimpleName(), visibleRect));
		Logger.info("AbsAdView", String.format("isInScreen:%s %b", AbsAdView.this.getClass().getSimpleName(), visible));
		return visible;
	}

	private void initViews() {
		DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// Inflation must come before findViewById and initContent, since the stub lives in the
		// inflated layout.
		View.inflate(getContext(), R.layout.layout_dt_ad_base, this);
		contentStub = (ViewStub) findViewById(R.id.dt_ad_base_vsb_content);
		initContent();
		// Padding is cached after initContent so setAdData can restore it after hiding.
		cachePadding();
	}

	private void cachePadding() {
		paddingLeft = getPaddingLeft();
		paddingTop = getPaddingTop();
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();
	}

	/**
	 * The timer only builds a Timer when the interval is positive and none exists yet.
	 */
	private void startRefresh() {
		refreshTimer.start(new RefreshTarget(this), refreshInterval);
	}

	/**
	 * Only reschedules on a timer that start already created and that is not currently running.
	 */
	private void resumeRefresh() {
		refreshTimer.schedule(refreshInterval);
	}

	private void pauseRefresh() {
		refreshTimer.cancel();
	}

	private void stopRefresh() {
		refreshTimer.stop();
	}

	/**
	 * Computes visibleRect in screen coordinates.
	 */
	private void getParentVisibleRect() {
		if (parentRect != null) {
			visibleRect = parentRect;
		} else {
			// Walk up the hierarchy to the outermost scrolling ancestor
			ViewParent parent = this;
			do {
				parent = parent.getParent();
				if (parent != null) {
					if (parent instanceof AdapterView || parent instanceof ScrollView) {
						scrollParent = (View) parent;
					}
				}
			} while (parent != null);

			if (scrollParent != null) {
				visibleRect = new Rect();
				int[] location = new int[2];
				scrollParent.getLocationOnScreen(location);
				visibleRect.left = location[0] + scrollParent.getPaddingLeft();
				visibleRect.top = location[1] + scrollParent.getPaddingTop();
				int w = scrollParent.getWidth();
				int h = scrollParent.getHeight();
				// Right and bottom edges subtract padding, and an unmeasured ancestor falls back
				// to screen size: left 0, right padding 10, width 0 and screen width 1080 give
				// right 1070.
				visibleRect.right = location[0] - scrollParent.getPaddingRight() + (w > 0 ? w : screenWidth);
				visibleRect.bottom = location[1] - scrollParent.getPaddingBottom() + (h > 0 ? h : screenHeight);
			} else {
				// With no scrolling ancestor, the whole screen counts as visible.
				visibleRect = new Rect();
				visibleRect.left = 0;
				visibleRect.top = 0;
				visibleRect.right = screenWidth;
				visibleRect.bottom = screenHeight;
			}
		}
	}

	/**
	 * A ViewStub inflates only once, so this can succeed a single time per view, normally from
	 * initContent.
	 */
	protected View inflateContent(int resId) {
		contentStub.setLayoutResource(resId);
		return contentStub.inflate();
	}

	protected abstract void initContent();

	protected abstract void bindAdData(AdAction adData);

	public void loadAd() {
		try {
			// Exceptions are logged and swallowed so a failing source does not crash the host
			// layout.
			AdLoader.loadAd(this, getAdDataType());
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Loads at once; the interval is read later when refresh is started or resumed.
	 */
	public void setRefreshInterval(int seconds) {
		refreshInterval = seconds;
		loadAd();
	}

	protected abstract int getAdDataType();

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger.debug("AbsAdView", "ad view onDetachedFromWindow: ");
		// Cancels and drops the timer, then lets the DetachCallback set by AdLoader unsubscribe
		// this view from its source.
		stopRefresh();
		if (detachCallback != null) {
			detachCallback.onDetach();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Gaining focus resumes a paused timer; losing it cancels the current task but keeps the
		// timer.
		if (hasWindowFocus) {
			Logger.debug("AbsAdView", "onWindowFocusChanged: has focus and in screen");
			resumeRefresh();
		} else {
			pauseRefresh();
		}
	}

	public void setDetachedFromWindowCallback(OnDetachListener callback) {
		this.detachCallback = callback;
	}

	// A top padding of -0x7fffffff hides the view and is not cached as its normal padding
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
		if (top != -0x7fffffff) {
			cachePadding();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		loadAd();
	}

	public final void setAdData(AdAction adData) {
		if (adData == null) {
			// A null ad hides the slot with a huge negative top padding, which setPadding does not
			// cache.
			setPadding(0, -0x7fffffff, 0, 0);
			if (renderer != null) {
				renderer.onAdHidden();
			}
		} else {
			// Restores the padding cached before hiding.
			setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			bindAdData(adData);
			if (renderer != null) {
				renderer.onAdShown(adData);
			}
			// Called for every shown ad, but only the first call with a positive interval builds a
			// timer.
			startRefresh();
		}
	}
}
