/*
 * Sends the splash-config request and turns the JSON reply into a SplashInfo.
 */
package com.elrara.libs.splashscreen;

import android.content.Context;

import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.http.RequestBuilder;
import com.elrara.libs.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigHelper {
	private static final String configUrl = UrlConfig.httpBaseUrl + "/mobi/v1/config/splash.json";

	public static SplashInfo parseSplashInfo(JSONObject resultObject) throws JSONException{

		// A reply without "data" gives an empty SplashInfo with timestamp 0, which isExpired
		// treats as expired; a "data" value that is not an object makes getJSONObject throw.
		SplashInfo splashInfo = null;
		if(resultObject.has("data")) {
			JSONObject object = resultObject.getJSONObject("data");

			// The opt readers fill missing keys with "" and 0 instead of throwing; the image comes
			// from the "img" key.
			String btnDesc = object.optString("btnDesc");
			String btnLink = object.optString("btnLink");
			String btnImg = object.optString("img");
			long expiredTime = object.optLong("endTimestamp");

			splashInfo = new SplashInfo(btnDesc, btnLink, btnImg, expiredTime);
		} else {
			splashInfo = new SplashInfo("", "", "", 0L);
		}
		return splashInfo;
	}

	public static void fetchSplashConfig(Context context,String screenSize, ResultCallback listener) {
		// The screen-size level goes out as the "size" parameter, and the reply goes to listener.
		RequestBuilder.createWithListener(context,configUrl, listener)
				.addParam("size", screenSize)
				.post();
	}

}
