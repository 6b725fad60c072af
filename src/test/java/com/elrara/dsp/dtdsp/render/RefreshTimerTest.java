/*
 * Checks that a RefreshTimer stopped before its first tick runs again when restarted.
 */
package com.elrara.dsp.dtdsp.render;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RefreshTimerTest {

    // A banner that leaves its window and shows an ad again refreshes again
    @Test
    public void refreshResumesAfterStopAndStart() throws Exception {
        RefreshTimer timer = new RefreshTimer();
        CountDownLatch ticks = new CountDownLatch(1);
        // The first start is stopped at once, so the single count the latch needs must come from
        // the second start, within three seconds.
        timer.start(ticks::countDown, 1);
        timer.stop();
        timer.start(ticks::countDown, 1);
        assertTrue(ticks.await(3, TimeUnit.SECONDS));
        timer.stop();
    }
}
