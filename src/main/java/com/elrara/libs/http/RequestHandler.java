package com.elrara.libs.http;

import a.a.a.a.e_2;

import com.b.a.a.q;
import com.common.android.lib.util.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for get requests. Every failure overload reports the HTTP status with a fixed
 * message, and error bodies never reach the listener.
 */
class RequestHandler extends q {

	final HttpRequest request;

	RequestHandler(HttpRequest request) {
		this.request = request;
	}

	@Override
	public void a(int statusCode, e_2[] headers, String responseString,
			Throwable throwable) {
		super.a(statusCode, headers, responseString, throwable);
		g.a(HttpRequest.class.getSimpleName(), "onfail.statusCode="
				+ statusCode + ",responseString=" + responseString);
		request.notifyFailure(statusCode, "网络加载失败", request.listener);
	}

	@Override
	public void a(int statusCode, e_2[] headers, Throwable throwable,
			JSONArray errorResponse) {
		super.a(statusCode, headers, throwable, errorResponse);
		request.notifyFailure(statusCode, "网络加载失败", request.listener);
	}

	@Override
	public void a(int statusCode, e_2[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.a(statusCode, headers, throwable, errorResponse);
		request.notifyFailure(statusCode, "网络加载失败", request.listener);
	}

	@Override
	public void a(int statusCode, e_2[] headers, JSONObject response) {
		super.a(statusCode, headers, response);
		g.a(HttpRequest.class.getSimpleName(), "onsucc.statusCode="
				+ statusCode + ",json=" + response);
		// A missing "ret", or a JSONException from the listener's parse, ends as failure "解析失败"
		// with the HTTP status.
		try {
			request.handleResponse(response, request.listener);
		} catch (JSONException e) {
			e.printStackTrace();
			request.notifyFailure(statusCode, "解析失败", request.listener);
		}
	}
}
