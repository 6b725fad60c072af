package com.elrara.libs.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http请求结果回调接口
 * 
 */
public interface ResultCallback {
	/**
	 * 回调解析返回的json数据
	 * 
	 * @param json
	 * @return
	 * @throws JSONException
	 */
	public Object parse(JSONObject json) throws JSONException;

	/**
	 * 回调通知返回结果
	 * 
	 * @param obj
	 */
	public void onSuccess(Object obj);

	/**
	 * 回调返回错误信息
	 * 
	 * @param resultCode
	 * @param error
	 */
	public void onFailure(int resultCode, String error);
}
