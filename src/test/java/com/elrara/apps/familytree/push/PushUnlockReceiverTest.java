/*
 * Checks that unlocking the device posts a reminder notification only once the stored activation
 * time lies more than thirty days back. The count of notifications shown is read after each
 * unlock.
 */
package com.elrara.apps.familytree.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushUnlockReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager shown = shadowOf(app.getSystemService(NotificationManager.class));

    private int unlockAfterDays(long days) {
        // Activation is backdated by whole 24-hour days from now.
        PushActivateStore.saveActivateTime(app, System.currentTimeMillis() - days * 24 * 60 * 60 * 1000);
        return unlock();
    }

    private int unlock() {
        // setPackage makes the broadcast explicit, and idling the main looper lets the receiver
        // run before the count is read.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return shown.size();
    }

    @Test
    public void reminderShowsAfterMoreThanThirtyDays() {
        // With no activation time saved, nothing is shown.
        assertEquals(0, unlock());
        assertEquals(0, unlockAfterDays(2));
        // Exactly 30 days back shows nothing; 31 days shows one notification.
        assertEquals(0, unlockAfterDays(30));
        assertEquals(1, unlockAfterDays(31));
        // A further unlock leaves the count at 1.
        assertEquals(1, unlock());
    }
}
