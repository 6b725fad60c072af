/*
 * Adapts the async HTTP library's JSON reply callbacks for a post request to the HttpRequest that
 * created it. Each failure overload, whether the body came as a string, a JSON array or a JSON
 * object, reports the HTTP status with a fixed load-failure message. A JSON object success is
 * passed to handleResponse. Only the object success overload is overridden; other success shapes
 * fall to the library defaults.
 */
package com.elrara.libs.http;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.common.android.lib.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonRequestHandler extends JsonHttpResponseHandler {

	final HttpRequest request;

	JsonRequestHandler(HttpRequest request) {
		this.request = request;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// Only this overload logs the raw body text, before notifying the listener.
		Logger.debug(HttpRequest.class.getSimpleName(), "onfail.statusCode="
				+ statusCode + ",responseString=" + responseString);
		request.notifyFailure(statusCode, "网络加载失败", request.listener);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONArray errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		request.notifyFailure(statusCode, "网络加载失败", request.listener);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		request.notifyFailure(statusCode, "网络加载失败", request.listener);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Logger.debug(HttpRequest.class.getSimpleName(), "onsucc.statusCode="
				+ statusCode + ",json=" + response);
		// A JSONException from a missing ret or from listener.parse becomes a parse failure,
		// reported with the HTTP status rather than the server's ret.
		try {
			request.handleResponse(response, request.listener);
		} catch (JSONException e) {
			e.printStackTrace();
			request.notifyFailure(statusCode, "解析失败", request.listener);
		}
	}
}
