/*
 * Gathers form parameters for one URL and sends them asynchronously with a fresh AsyncHttpClient,
 * routing the JSON reply back to an optional ResultCallback. get hands the reply to RequestHandler
 * and post hands it to JsonRequestHandler; both call notifyFailure or handleResponse on this
 * object. When logging is on, a readable query string is built alongside the parameters and
 * printed just before sending.
 */
package com.elrara.libs.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.common.android.lib.util.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求类
 * 
 */
public class HttpRequest {

	private String url = null;
	private RequestParams params = null;
	private StringBuilder logBuilder;
	/**
	 * Package-private so the handlers can pass it back into notifyFailure and handleResponse. It
	 * may be null.
	 */
	ResultCallback listener;

	/**
	 * logBuilder exists only when Logger.isEnabled() was true here; every later use checks Logger.isEnabled() again before
	 * touching it.
	 */
	private HttpRequest(String url, ResultCallback listener) {
		this.url = url;
		this.listener = listener;
		this.params = new RequestParams();
		if (Logger.isEnabled()) {
			logBuilder = new StringBuilder();
			logBuilder.append(this.url);
			logBuilder.append("?");
		}
	}

	public static HttpRequest create(String url, ResultCallback listener) {
		return new HttpRequest(url, listener);
	}

	/**
	 * 增加参数
	 * 
	 * @param key
	 *            参数名
	 * @param value
	 *            参数值
	 * 
	 * @return HttpRequest
	 */
	public HttpRequest addParam(String key, String value) {
		this.params.put(key, value);
		if (Logger.isEnabled()) {
			appendLog(key, value);
		}
		return this;
	}

	public HttpRequest addParams(Map map) {
		for (Object e : map.entrySet()) {
			Map.Entry entry = (Map.Entry) e;
			// Every key and value must be a String, or these casts throw ClassCastException.
			this.params.put((String) entry.getKey(), (String) entry.getValue());
			if (Logger.isEnabled()) {
				appendLog((String) entry.getKey(), (String) entry.getValue());
			}
		}
		return this;
	}

	/**
	 * get 请求
	 */
	public void get() {
		logRequest();
		AsyncHttpClient client = new AsyncHttpClient();
		// A new client is made for each call, and the reply arrives later through the handler
		// rather than being returned here.
		client.get(url, this.params, new RequestHandler(this));
	}

	/**
	 * post 请求
	 */
	public void post() {
		logRequest();
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(url, this.params, new JsonRequestHandler(this));
	}

	/**
	 * 处理网络加载失败回调
	 * 
	 * @param listener
	 */
	final void notifyFailure(int code, String message,
			final ResultCallback listener) {
		// A null listener means the failure is dropped without notice.
		if (listener != null) {
			listener.onFailure(code, message);
		}
	}

	/**
	 * 处理请求返回的json数据
	 * 
	 * @param json
	 * @param listener
	 * @throws JSONException
	 */
	void handleResponse(JSONObject json, final ResultCallback listener)
			throws JSONException {
		if (listener != null) {
			// ret is required: a reply without it throws JSONException, which the handlers report
			// as a parse failure. ret 0 passes the result of listener.parse to onSuccess; any
			// other value is reported as the failure code, with the server's message or a default
			// text.
			int ret = json.getInt("ret");
			if (ret == 0) {
				listener.onSuccess(listener.parse(json));
			} else {
				listener.onFailure(ret, json.optString("message", "网络加载失败"));
			}
		}
	}

	/**
	 * log url
	 */
	private void appendLog(String key, String value) {
		logBuilder.append(key);
		logBuilder.append("=");
		logBuilder.append(value);
		logBuilder.append("&");
	}

	/**
	 * log请求的url
	 */
	private void logRequest() {
		if (Logger.isEnabled()) {
			String str = logBuilder.toString();
			// One trailing '&' or '?' is trimmed. Example: "u?a=1&" logs as "u?a=1", and "u?" with
			// no parameters logs as "u".
			char lastChar = str.charAt(str.length() - 1);
			if (lastChar == '&' || lastChar == '?') {
				str = str.substring(0, str.length() - 1);
			}
			Logger.debug("HttpRequest", "url=" + str);
		}
	}

}
