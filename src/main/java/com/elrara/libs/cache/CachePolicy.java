/*
 * Holds a maximum count and a default limit, each set through chaining setters that clamp bad
 * input.
 */
package com.elrara.libs.cache;

public class CachePolicy {
	private int maxCount = -1;
	private int defaultLimit = 10;

	public int getMaxCount() {
		return maxCount;
	}

	public CachePolicy setMaxCount(int maxCount) {
		// -1 is kept as it is, while -5 or 0 become 0.
		if (-1 != maxCount && maxCount <= 0) {
			maxCount = 0;
		}
		this.maxCount = maxCount;
		return this;
	}

	public int getDefaultLimit() {
		return defaultLimit;
	}

	public CachePolicy setDefaultLimit(int limit) {
		this.defaultLimit = limit < 1 ? 1 : limit;
		return this;
	}

}
