/*
 * Checks that KeyValueCache evicts by last use when more entries are added than its maximum count
 * allows.
 */
package com.elrara.libs.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueCacheTest {

    private static KeyValueCache cache(String name, int maxCount) {
        // The default limit of 2 is the same for every cache here; only the maximum count changes.
        return new KeyValueCache(RuntimeEnvironment.getApplication(), name,
                new CachePolicy().setMaxCount(maxCount).setDefaultLimit(2));
    }

    private static void put(KeyValueCache cache, String... keys) throws InterruptedException {
        for (String key : keys) {
            // A 2 ms pause gives each put a later time than the last, so recency order is clear.
            Thread.sleep(2);
            cache.put(key, key + "1");
        }
    }

    @Test
    public void fullCacheEvictsLeastRecentlyUsed() throws Exception {
        KeyValueCache cache = cache("lru", 3);
        put(cache, "a", "b", "c");
        Thread.sleep(2);
        // Reading a marks it recently used, so it survives the next eviction.
        assertEquals("a1", cache.get("a"));
        // Putting d into the full cache drops both b and c, leaving a and d.
        put(cache, "d");
        assertNull(cache.get("b"));
        assertNull(cache.get("c"));
        // e and a fit without removing d or e.
        put(cache, "e", "a");
        assertEquals("a1", cache.get("a"));
        assertEquals("d1", cache.get("d"));
        assertEquals("e1", cache.get("e"));

        KeyValueCache small = cache("small", 2);
        // With a maximum of 2, the third put leaves only z.
        put(small, "x", "y", "z");
        assertNull(small.get("x"));
        assertNull(small.get("y"));
        assertEquals("z1", small.get("z"));
    }
}
