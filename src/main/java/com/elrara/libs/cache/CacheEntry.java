/*
 * Holds one cached string value with its expiry and three timestamps, and converts it to and from
 * a JSON object with short field names. The key is not part of the JSON, so callers pass it in
 * again when parsing. fromJson rebuilds an entry through the three-argument constructor and then
 * restores the stored times; toJsonString does the reverse. Both return null when the JSON layer
 * raises a JSONException.
 */
package com.elrara.libs.cache;

import org.json.JSONException;
import org.json.JSONObject;

class CacheEntry {
	private static final String TAG = CacheEntry.class.getSimpleName();
	private String key = null;
	private String value = null;
	/**
	 * -1 together with expireSet false marks an entry that was built from a key alone.
	 */
	private long expireTime = -1;
	/**
	 * All three timestamps start at the moment of construction, in milliseconds; parseJson and
	 * CacheStore.put overwrite them.
	 */
	private long time = System.currentTimeMillis();
	private long updateTime = System.currentTimeMillis();
	private long createTime = System.currentTimeMillis();
	private boolean expireSet = false;

	/**
	 * Key-only entry: value stays null, expireTime stays -1 and isExpireSet is false.
	 * CacheStore.get returns one of these for a missing key.
	 */
	public CacheEntry(String key) {
		this.key = key;
	}

	/**
	 * Marks expiry as set whatever expireTime holds, even -1, so isExpireSet tells which
	 * constructor ran rather than anything about the number.
	 */
	public CacheEntry(String key, String value, long expireTime) {
		this.key = key;
		this.value = value;
		this.expireTime = expireTime;
		this.expireSet = true;
	}

	public static CacheEntry fromJson(String key, String newValue) {
		CacheEntry en = null;
		try {
			en = parseJson(key, newValue);
		} catch (JSONException e) {
			logWarning(TAG, "createFromJson with parse exception");
			e.printStackTrace();
		}
		return en;
	}

	private static void logWarning(String tag, String string) {
	}

	
	public String getKey() {
		return key;
	}

	
	public void setUpdateTime(long time) {
		this.updateTime = time;
	}

	
	public String getValue() {
		return value;
	}

	
	public void setCreateTime(long time) {
		this.createTime = time;
	}

	
	public long getExpireTime() {
		return expireTime;
	}

	
	public void setTime(long time) {
		this.time = time;
	}

	
	public long getTime() {
		return time;
	}

	
	public long getUpdateTime() {
		return updateTime;
	}

	
	public long getCreateTime() {
		return createTime;
	}

	
	public boolean isExpireSet() {
		return expireSet;
	}

	private static String toJson(CacheEntry entry) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("v", entry.getValue());
		obj.put("ep", entry.getExpireTime());
		obj.put("tt", entry.getTime());
		obj.put("ut", entry.getUpdateTime());
		obj.put("ct", entry.getCreateTime());
		return obj.toString();
	}

	private static CacheEntry parseJson(String key, String json)
			throws JSONException {
		JSONObject obj = new JSONObject(json);
		// getString and getLong throw JSONException when a field is absent, so an entry missing
		// any of the five fields makes fromJson return null.
		String value = obj.getString("v");
		long expireTime = obj.getLong("ep");
		long time = obj.getLong("tt");
		long updateTime = obj.getLong("ut");
		long createTime = obj.getLong("ct");
		// Because this constructor sets expireSet, every parsed entry reports isExpireSet as true,
		// and CacheStore.put therefore keeps its stored creation time.
		CacheEntry entry = new CacheEntry(key, value, expireTime);
		entry.setTime(time);
		entry.setUpdateTime(updateTime);
		entry.setCreateTime(createTime);
		return entry;
	}

	
	/**
	 * CacheStore.writeEntry checks for the null result and skips the write.
	 */
	public String toJsonString() {
		String msg = null;
		try {
			msg = toJson(this);
		} catch (JSONException e) {
			logWarning(TAG, "getDataMsg with parse exception");
			e.printStackTrace();
		}
		return msg;
	}

}
