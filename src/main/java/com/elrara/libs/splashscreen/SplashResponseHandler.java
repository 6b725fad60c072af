/*
 * Handles the splash-config reply: parse hands off to SplashConfigHelper, and on success the
 * result is always written to the cache through SplashScreenLogic before the listener is looked
 * at. The listener hears only of info that has an image and has not expired; with a null listener
 * the reply just updates the cache. A failure is only logged.
 */
package com.elrara.libs.splashscreen;

import android.text.TextUtils;

import com.elrara.libs.http.ResultCallback;
import com.common.android.lib.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class SplashResponseHandler implements ResultCallback {

	final SplashScreenLogic logic;
	final SplashLoadListener listener;

	SplashResponseHandler(SplashScreenLogic logic, SplashLoadListener listener){
		this.logic = logic;
		this.listener = listener;
	}

	@Override
	public Object parse(JSONObject resultObject) throws JSONException {
		return parseSplash(resultObject);
	}

	@Override
	public void onFailure(int ret, String errMsg) {
		Logger.error("SplashScreenLogic", "get splash screen error ret = " + ret);
	}

	@Override
	public void onSuccess(Object splashInfo) {
		// The cast expects the SplashInfo that parse produces.
		onSplashLoaded((SplashInfo)splashInfo);
	}


	public void onSplashLoaded(SplashInfo splashInfo){
		logic.saveCachedSplash(splashInfo);

		if(!TextUtils.isEmpty(splashInfo.getBtnImg()) && !logic.isExpired(splashInfo.getEndTimestamp())
				&& listener!=null){
			listener.onSplashLoaded(splashInfo);
		}
	}


	public SplashInfo parseSplash(JSONObject resultObject) throws JSONException {

		return SplashConfigHelper.parseSplashInfo(resultObject);
	}
}
