/*
 * Tests how NativeAdCache hands out ads for one type and refills its list. setUp waits for the
 * type 3 load that starting the cache begins, then empties that list and the request log. Each
 * test then decides what the list holds. adLists and loadingFlags are read by type index, and take
 * pulls the next ad.
 */
package com.elrara.dsp.dtdsp.nativead;

import static org.junit.Assert.*;

import com.elrara.dsp.dtdsp.BannerTest;
import com.elrara.dsp.dtdsp.action.AdActionWithText;
import com.elrara.dsp.dtdsp.util.http.HttpRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class NativeAdCacheTest {
    private NativeAdCache cache;

    @Before
    public void setUp() throws Exception {
        BannerTest.resetAds();
        StubServer.start();
        HttpRequest.init(RuntimeEnvironment.getApplication());
        cache = NativeAdCache.getInstance(RuntimeEnvironment.getApplication());
        // Waits for the startup load of type 3 to finish before emptying its list, or it could
        // refill the list after the clear.
        assertTrue(Idle.until(() -> !loading()));
        ((List) cache.adLists.get(3)).clear();
        StubServer.clearRequests();
    }

    @After
    public void tearDown() throws Exception {
        BannerTest.resetAds();
    }

    private boolean loading() {
        // Loading state of type 3, indexed like adLists.
        return (Boolean) cache.loadingFlags.get(3);
    }

    private String take() {
        AdActionWithText ad = cache.getAdAction(3);
        return ad == null ? null : ad.getText();
    }

    private static long loads() {
        // Counts load requests sent for type 3 only.
        return StubServer.requests().stream().filter(l -> l.contains("/v1/load") && l.contains("type=3")).count();
    }

    @Test
    public void handsOutEachAdOnceAndRefillsAtTwoOrFewer() throws Exception {
        List<AdItem> items = new ArrayList<>();
        for (String id : new String[]{"q1", "q2", "q3", "q4"}) {
            // Each item carries its name as both id and picture, so the text of the returned ad
            // names it.
            items.add(AdItem.parseAdItem(new JSONObject().put("id", id).put("picture", id)));
        }
        new AdListCallback(cache, 3).onListLoaded(items);

        // Four ads: after q1 three remain, so no load; after q2 two remain and a refill starts.
        assertEquals("q1", take());
        assertFalse(loading());
        assertEquals("q2", take());
        assertTrue(loading());
        assertEquals("q3", take());
        // Taking q3 while loading starts no second load, so exactly one request is sent.
        assertTrue(Idle.until(() -> !loading()));
        assertEquals(1, loads());
        assertEquals("q4", take());
        // After q4 comes the ad the refill fetched, and then the list is empty.
        assertEquals("http://dsp.ads.example/ad.png", take());
        assertNull(take());
    }

    @Test
    public void typeOutsideTheConfiguredListGivesNoAd() {
        // Type 9 is outside the configured types, so no ad is returned.
        assertNull(cache.getAdAction(9));
    }
}
