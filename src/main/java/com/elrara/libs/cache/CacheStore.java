/*
 * Persists CacheEntry objects as JSON strings in a private SharedPreferences file named from a
 * prefix, one preference per key. Reads go through readEntry, which turns a missing or unparsable
 * value into null. Writes go through writeEntry, which commits synchronously. put stamps all three
 * times with the current time but keeps a stored creation time, touch refreshes only the access
 * time, and evictLeastRecent uses that access time to drop the oldest entries.
 */
package com.elrara.libs.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.android.lib.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class CacheStore {

	private static final String tag = CacheStore.class.getSimpleName();

	private SharedPreferences prefs;

	/**
	 * Stores built with the same prefix share one file, and so share their data.
	 */
	public CacheStore(Context ctx, String sharePrefixKey) {
		prefs = ctx.getSharedPreferences("kv_" + sharePrefixKey,
				Context.MODE_PRIVATE);
	}

	private void logDebug(String tag, String string) {
	}

	private void writeEntry(final CacheEntry entry) {
		final SharedPreferences.Editor editor = prefs.edit();
		final String msg = entry.toJsonString();
		if (msg == null) {
			logDebug(tag, "write fail with null msg");
			return;
		}
		editor.putString(entry.getKey(), msg).commit();
	}

	private CacheEntry readEntry(String key) {
		// A missing key and an empty stored string both give null.
		String entryString = prefs.getString(key, "");
		return entryString != null && entryString.length() > 0 ? CacheEntry
				.fromJson(key, entryString) : null;
	}

	
	public void clear() {
		prefs.edit().clear().commit();
	}

	/**
	 * Does nothing for zero or a negative count. Otherwise it removes the increment entries with
	 * the oldest access time; if no more than increment entries parse, it clears the whole file,
	 * unparsable values included. Example: five entries with increment 2 are sorted by access time
	 * and the first two keys are removed.
	 */
	public void evictLeastRecent(final int increment) {
		logDebug(tag, "deleteLruKey with num=" + increment);
		if (increment > 0) {
			Map<String, ?> all = prefs.getAll();
			List<CacheEntry> list = new ArrayList<CacheEntry>();
			for (Map.Entry<String, ?> entry : all.entrySet()) {
				CacheEntry value = CacheEntry.fromJson(entry.getKey(),
						(String) entry.getValue());
				if (value!=null) {
					list.add(value);
				}
			}
			if (list.size()<=increment) {
				logDebug(tag, "deleteLruKey with num="+increment+",list size = "+list.size());
				clear();
			}else {
				// 按最近访问时间升序，先删最久未访问的
				Collections.sort(list, new EntryTimeComparator(this));
				Logger.debug(tag, "delete num:=" + increment);
				String[] arr = new String[increment];
				for (int i=0;i<increment;i++) {
					arr[i] = list.get(i).getKey();
				}
				removeKeys(arr);
			}
		}
	}

	
	/**
	 * All three times are reset to the current time, then the creation time is taken back from the
	 * stored entry. Example: stored ct=100 and a put at 500 give tt=ut=500 and ct=100.
	 */
	public boolean put(final CacheEntry entry) {
		CacheEntry storedEntry = readEntry(entry.getKey());
		final long time = System.currentTimeMillis();
		entry.setUpdateTime(time);
		entry.setTime(time);
        entry.setCreateTime(time);
		if (storedEntry != null && storedEntry.isExpireSet()) {
			entry.setCreateTime(storedEntry.getCreateTime());	
		}
		
		writeEntry(entry);

		return true;
	}

	
	/**
	 * Returns false, and writes nothing, for a missing or unparsable key.
	 */
	public boolean touch(final String key) {
		CacheEntry entry = readEntry(key);
		if (entry == null) {
			return false;
		}
		entry.setTime(System.currentTimeMillis());
		writeEntry(entry);
		return true;
	}

	public boolean removeKeys(String[] keys) {
		final SharedPreferences.Editor editor = prefs.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
		return true;
	}
	
	/**
	 * Counts the raw preferences, including any that would not parse.
	 */
	public int size(){
		return prefs.getAll().size();
	}

	
	/**
	 * Never returns null. A missing key gives a key-only entry whose value is null.
	 */
	public CacheEntry get(final String key) {
		CacheEntry entry = readEntry(key);
		if (entry != null) {
			return entry;
		}
		return new CacheEntry(key);
	}
	
	public boolean remove(String key){
		final SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		editor.commit();

		
		return true;
	}
	

}
