/*
 * Decides where the splash info comes from and keeps it in the "dt_splash_screen"
 * SharedPreferences. loadSplash shows a cached, unexpired entry at once and refreshes the cache in
 * the background; otherwise it waits for the server reply, which SplashResponseHandler saves and
 * passes on. It holds the activity it was built with, for preferences and screen size.
 */
package com.elrara.libs.splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.common.android.lib.util.ScreenUtils;

public class SplashScreenLogic {

	private Activity activity = null;

	public SplashScreenLogic(Activity activity) {
		this.activity = activity;
	}

	/****************
	 *
	 * for splash screen
	 *
	 * ****************/
	boolean isExpired(long date) {
		// date is in seconds and is scaled to milliseconds; a timestamp of 0 always counts as
		// expired.
		return System.currentTimeMillis() > date * 1000L;
	}

	private String getScreenSizeLevel(){
		// Integer width*100/height: 1080x1920 gives 56 ("high"), 480x800 gives 60 ("low"), and
		// 1080x2340 gives 46, which falls to "middle" like any other value.
		int ratio = ScreenUtils.getScreenWidth(activity) * 100 / ScreenUtils.getScreenHeight(activity);
		String size="";
		switch (ratio)
		{
			case 56:
				size = "high";
				break;
			case 60:
				size = "low";
				break;
			default:
				size= "middle";
				break;
		}

		return size;

	}

	private void requestSplashConfig(final SplashLoadListener listener) {
		String size = getScreenSizeLevel();
		SplashConfigHelper.fetchSplashConfig(activity, size, new SplashResponseHandler(this,listener));
	}


	/**
	 * 读取之前保存的splash配置
	 */
	public SplashInfo getCachedSplash() {
		// Missing keys give empty strings and 0, so the first run yields an expired entry.
		SharedPreferences sp = activity.getSharedPreferences("dt_splash_screen", Context.MODE_PRIVATE);

		String lastDesc = sp.getString("last_splash_screen_btn_desc", "");
		String lastLink= sp.getString("last_splash_screen_btn_link", "");
		String lastImg = sp.getString("last_splash_screen_btn_img", "");
		long expiredTime = sp.getLong("last_splash_screen_expirationtime", 0L);
		return new SplashInfo(lastDesc,lastLink,lastImg,expiredTime);
	}

	/**
	 * 保存splash配置
	 */
	public void saveCachedSplash(SplashInfo splashInfo) {
		SharedPreferences.Editor spe = activity.getSharedPreferences("dt_splash_screen", Context.MODE_PRIVATE).edit();
		spe.putString("last_splash_screen_btn_desc", splashInfo.getBtnDesc());
		spe.putString("last_splash_screen_btn_link", splashInfo.getBtnLink());
		spe.putString("last_splash_screen_btn_img", splashInfo.getBtnImg());
		spe.putLong("last_splash_screen_expirationtime", splashInfo.getEndTimestamp());
		// commit writes at once and replaces all four keys together.
		spe.commit();
	}

	public  void loadSplash(SplashLoadListener loadListener){
		// A null listener does nothing and sends no request.
		if (loadListener != null) {
			//1. 获取缓存splash数据
			SplashInfo lastSplashInfo = getCachedSplash();
			//2. 缓存splash信息存在且非expired
			if (lastSplashInfo!=null && !isExpired(lastSplashInfo.getEndTimestamp())){
				// The cached entry is shown at once; the request that follows passes a null
				// listener, so its reply only refreshes the cache for the next launch.
				loadListener.onSplashLoaded(lastSplashInfo);
				//后台请求，更新缓存
				requestSplashConfig(null);
			}else{
				//3. 缓存信息过期，等待服务器返回实时结果，然后显示
				requestSplashConfig(loadListener);
			}

		}

	}
}
