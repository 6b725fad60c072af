/*
 * Wraps an HttpRequest, resolving relative URLs against the configured API prefix and adding a
 * fixed set of device and app parameters just before sending. Callers create it with or without a
 * callback, chain addParam, then call get or post. Because the common parameters are added at send
 * time, they follow the caller's parameters in the logged query string.
 */
package com.elrara.libs.http;

import android.content.Context;

import com.elrara.libs.config.UrlConfig;
import com.elrara.libs.appinfo.AppInfo;
import com.common.android.lib.util.Logger;
import com.common.core.lib.util.DeviceUtils;

import java.util.HashMap;

/**
 * http请求构造类
 * 
 */
public class RequestBuilder {
	final private HttpRequest request;
	final private Context context;

	private RequestBuilder(Context context, String url, ResultCallback listener) {
		this.context = context;
		// Any URL that does not begin with "http" is treated as relative, so "/user/info" becomes
		// the prefix plus "/user/info". If configure has not run, the prefix is null and string
		// concatenation prepends the text "null".
		if (!url.startsWith("http")) {
			// 相对地址时加上接口域名前缀
			url = UrlConfig.getApiPrefix() + url;
		}
		Logger.debug(RequestBuilder.class.getSimpleName(), "url=" + url);
		this.request = HttpRequest.create(url, listener);
	}

	/**
	 * 创建请求
	 * 
	 * @param context
	 * @param url
	 * @return RequestBuilder
	 */
	public static RequestBuilder create(Context context, String url) {
		// Without a callback the reply is still received and handled, but nobody is notified.
		return new RequestBuilder(context, url, null);
	}

	/**
	 * 创建带事件通道的http请求
	 * 
	 * @param context
	 * @param url
	 * @param listener http请求事件回调
	 * @return RequestBuilder
	 */
	public static RequestBuilder createWithListener(Context context,
			String url, ResultCallback listener) {
		return new RequestBuilder(context, url, listener);
	}

	/**
	 * 提交post请求
	 */
	public void post() {
		fillCommonParams(context);
		request.post();
	}

	/**
	 * 增加请求参数
	 * 
	 * @param key
	 *            参数名
	 * @param value
	 *            参数值
	 * 
	 * @return RequestBuilder
	 */
	public RequestBuilder addParam(String key, String value) {
		request.addParam(key, value);
		return this;
	}

	/**
	 * 提交get请求
	 */
	public void get() {
		fillCommonParams(context);
		request.get();
	}

	private void fillCommonParams(Context mContext) {
		// A raw map is used because HttpRequest.addParams takes an untyped Map and casts each key
		// and value to String. deviceType is always sent as "1".
		HashMap map = new HashMap();
		map.put("deviceId", DeviceUtils.getDeviceId(mContext));
		map.put("appId", UrlConfig.getAppId());
		map.put("deviceType", "1");
		map.put("channel", AppInfo.getChannel(mContext));
		map.put("version", AppInfo.getVersion(mContext));
		request.addParams(map);
	}

}
