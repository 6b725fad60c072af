/*
 * Base splash screen: subclasses supply the main activity class and the animations, while this
 * class sets up the views, starts the splash-config load and schedules timed steps. onCreate sets
 * the layout, finds the views, and runs setupViews, which plays the animations, sets the
 * environment label and loads the config through SplashScreenLogic with a DefaultSplashListener.
 * It then posts a StartLoadRunnable 100 ms later. The advert view, the link text and the helpers
 * that set them are package-private, so other classes in this package can reach them.
 */
package com.elrara.libs.splashscreen;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.common.BaseActivity;
import com.common.android.lib.util.ScreenUtils;

public abstract class SplashScreenActivity extends BaseActivity {

	RelativeLayout defaultLayout;
	private ImageView logoImage;
	private TextView appNameText;
	private TextView sloganText;
	ImageView advertImage;
	TextView linkText;
	private TextView environmentText;
	private ImageView firstLogoImage;

	boolean splashEnabled = true;

	/**
	 * Created with this activity when the activity is built, and passed to
	 * SplashScreenLogic.loadSplash.
	 */
	private SplashLoadListener loadListener = new DefaultSplashListener(this);

	/**
	 * Sizes the advert view to cover the screen area below the status bar while keeping the
	 * bitmap's aspect ratio; the bitmap must have a width and height above zero.
	 */
	void showAdvertBitmap(Bitmap bitmap) {
		int bitWidth = bitmap.getWidth();
		int bitHeight = bitmap.getHeight();

		//计算显示图片大小
		int dstWidth;
		int dstHeight;
		int screenWidth = ScreenUtils.getScreenWidth(this);
		int screenHeight = ScreenUtils.getScreenHeight(this) - getStatusBarHeight();

		// The aspect ratios are compared by cross-multiplying integers. Example: a 1000x500 bitmap
		// on a 1080x1800 area gives 1,800,000 > 540,000, so the height fills (1800) and the width
		// becomes 3600, running past the sides.
		if(bitWidth * screenHeight > screenWidth * bitHeight) {
			dstHeight = screenHeight;
			dstWidth = screenHeight * bitWidth / bitHeight;
		} else {
			dstWidth = screenWidth;
			dstHeight = screenWidth * bitHeight / bitWidth;
		}

		advertImage.getLayoutParams().width = dstWidth;
		advertImage.getLayoutParams().height = dstHeight;
		advertImage.setImageBitmap(bitmap);
	}

	void setLinkText(String txt) {
		// Keeps at most the first 10 characters, e.g. "Learn more about it" becomes "Learn more";
		// null text throws.
		if (txt.length() > 10) {
			txt = txt.substring(0, 10);
		}
		linkText.setText(txt);
	}

	final void bindAdvertClick( String url) {
		advertImage.setOnClickListener(new AdvertClickListener(this, url));
	}

	private void findViews() {
		defaultLayout = (RelativeLayout) findViewById(R.id.splash_default_layout);

		logoImage = (ImageView) findViewById(R.id.splash_logo_imageview);
		appNameText = (TextView) findViewById(R.id.splash_app_name_textview);

		sloganText = (TextView) findViewById(R.id.splash_slogan_textview);

		advertImage = (ImageView) findViewById(R.id.splash_advert_imageview);
		linkText = (TextView)findViewById(R.id.splash_link_txt);

		environmentText = (TextView) findViewById(R.id.splash_environment_txt);

		firstLogoImage = (ImageView)findViewById(R.id.splash_first_logo);
	}

	private void setupViews() {
		animateIn(defaultLayout);

		animateIn(logoImage);
		animateIn(appNameText);

		animateOut(sloganText);
		animateOut(firstLogoImage);

		updateEnvironmentText();

		loadSplashConfig();
	}

	private void startDelayedLoad(){
		// The Handler binds to the calling thread's looper, so the runnable runs on the thread
		// that called onCreate after 100 ms.
		new Handler().postDelayed(new StartLoadRunnable(this), 100L);
	}

	final void scheduleJump() {
		// Sends message 0 to a JumpHandler after 2500 ms.
		new JumpHandler(this).sendEmptyMessageDelayed(0, 2500L);
	}



	protected abstract Class getMainActivityClass();
	// Show animation
	protected abstract void animateIn(RelativeLayout layout);


	protected abstract void animateOut(TextView textView);
	protected abstract void animateIn(TextView textView);

	protected abstract void animateOut(ImageView imageView);
	protected abstract void animateIn(ImageView imageView);


	private void updateEnvironmentText() {
		// Host index 0 hides the label; any other index shows it with fixed test-environment text.
		if(UrlConfig.hostIndex == 0) {
			environmentText.setVisibility(View.GONE);
		} else {
			environmentText.setVisibility(View.VISIBLE);
			environmentText.setText("测试环境");
		}
	}

	private void loadSplashConfig(){
		new SplashScreenLogic(this).loadSplash(loadListener);
	}

	/**
	 * 计算获取状态栏的高度
	 */
	private int getStatusBarHeight() {
		Rect rect = new Rect();
		// The top of the visible frame is taken as the status-bar height; when it reads 0, the
		// system "status_bar_height" dimension is used instead, and 0 is returned if that is not
		// found either.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusHeight = rect.top;
		if (statusHeight == 0) {
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusHeight = getResources().getDimensionPixelSize(resourceId);
			}
		}
		return statusHeight;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		findViews();
		// setupViews uses the fields that findViews sets, so findViews must run first.
		setupViews();
		startDelayedLoad();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling the superclass, so the activity's default back
		// handling never starts and the press does not close the splash.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
