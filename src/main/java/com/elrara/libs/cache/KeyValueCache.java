/*
 * Size-bounded string cache over a CacheStore, where a maxCount of -1 turns the bound off.
 */
package com.elrara.libs.cache;

import android.content.Context;

/**
 * String values kept in a CacheStore. When the policy's count is reached, a new key first evicts
 * the policy's default limit of least recently used entries.
 */
public class KeyValueCache {

	private CacheStore store;
	private CachePolicy policy;

	public KeyValueCache(Context ctx, String name, CachePolicy policy) {
		this.store = new CacheStore(ctx, name);
		this.policy = policy;
	}

	/**
	 * Returns null for a missing key; a hit counts as a use for eviction.
	 */
	public String get(String key) {
		CacheEntry entry = store.get(key);
		// An entry whose value is null is treated as a miss, so the store is not touched.
		if (entry.getValue() == null) {
			return null;
		}
		store.touch(key);
		return entry.getValue();
	}

	/**
	 * The value never expires.
	 */
	public boolean put(String key, String value) {
		int maxCount = policy.getMaxCount();
		// Only a new key can grow the store, so overwriting never evicts; e.g. maxCount 100, 100
		// entries, new key: the defaultLimit least recent entries go, then the put.
		if (maxCount != -1 && store.get(key).getValue() == null && store.size() >= maxCount) {
			store.evictLeastRecent(policy.getDefaultLimit());
		}
		return store.put(new CacheEntry(key, value, -1));
	}

}
