/*
 * Orders cache entries by last access time, oldest first, so CacheStore's eviction can take keys
 * from the front of the sorted list.
 */
package com.elrara.libs.cache;

import java.util.Comparator;

class EntryTimeComparator implements Comparator<CacheEntry> {

	final CacheStore store;
	
	EntryTimeComparator(CacheStore store) {
		this.store = store;
	}

	@Override
	public int compare(CacheEntry object1, CacheEntry object2) {
		return compareByTime(object1, object2);
	}

	public int compareByTime(CacheEntry object1, CacheEntry object2) {
		return object1.getTime() > object2.getTime() ? 1 : object1.getTime() == object2
				.getTime() ? 0 : -1;
	}

}
