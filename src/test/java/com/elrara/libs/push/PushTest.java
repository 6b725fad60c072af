/*
 * Drives the push receivers with broadcasts shaped like XG and MiPush deliveries, then checks
 * three things: which messages become notifications, what a tap or a clicked message starts, and
 * which alias and topics end up registered. Every broadcast goes through send, which drains the
 * main looper so the receivers have run before any assertion. posted and opened read the results
 * back from Robolectric shadows. Each test starts and ends with the static handler and the
 * singleton instances cleared, so each one behaves as a fresh process.
 */
package com.elrara.libs.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.common.core.lib.util.DeviceUtils;
import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.familytree.remoteconfig.ConfigManager;
import com.elrara.apps.relative.R;
import com.elrara.libs.appinfo.DevicePlatform;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String BROWSER = "com.elrara.apps.familytree.browser.BrowserActivity http://a.example/";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The extra part is pasted in raw just before the closing brace, so it must be empty or start
     * with a comma; message(1, 5, "") ends in "time":5}.
     */
    private static String message(int type, long time, String extra) {
        return "{\"type\":" + type + ",\"text\":\"t\",\"ticker\":\"k\",\"title\":\"n\",\"time\":" + time + extra + "}";
    }

    /**
     * setPackage makes the broadcast explicit to this app's receivers. The main looper must be
     * idled because Robolectric keeps it paused, so onReceive would not run otherwise.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        LockSupport.parkNanos(2_000_000L);
    }

    private void xg(String content) {
        send(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content));
    }

    private Intent mi() {
        return new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
    }

    private void mi(String content, boolean clicked) {
        send(mi().putExtra(PushMessageReceiver.EXTRA_CONTENT, content).putExtra(PushMessageReceiver.EXTRA_CLICKED, clicked));
    }

    private void register(long code) {
        send(mi().putExtra(PushMessageReceiver.EXTRA_COMMAND, "register").putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, code));
    }

    /**
     * Returns everything posted since the test began, not only since the last call, so the counts
     * asserted below are cumulative.
     */
    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each start is seen once and a
     * later null means nothing new was started.
     */
    private String opened() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName() + " " + i.getStringExtra("url");
    }

    @Before
    @After
    public void resetSingletons() throws Exception {
        // A handler left set by one test would filter the next test's messages.
        PushConfig.pushHandler = null;
        // A cold start is a new process: it has none of these, and its remote config comes from this test's own store
        for (Class<?> type : new Class<?>[] {DevicePlatform.class, PushMessageManager.class, RelationRepository.class, ConfigManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void textMessageNotifiesOnceForThisVersionAndChannel() {
        // All messages share one time value, and nanoTime keeps it different from any earlier
        // run's.
        long t = System.nanoTime();
        String ok = message(1, t, ",\"version\":\"1.0.0,2.0\",\"channel\":\"official\"");
        // Of the next five broadcasts only the first posts: the repeat of ok, the 0.9 version, the
        // other channel and the cut-off JSON add nothing, as the count of 1 below shows.
        xg(ok);
        xg(ok);
        xg(message(1, t, ",\"version\":\"0.9\""));
        xg(message(1, t, ",\"channel\":\"other\""));
        xg("{\"type\":1,");
        // While the handler returns false for type 7, that message is not posted. Type 8, for
        // which it returns true, is posted. Once the handler is gone, type 7 posts as well, which
        // makes 3.
        PushConfig.pushHandler = type -> type == 8;
        xg(message(7, t, ""));
        assertEquals(1, posted().size());
        xg(message(8, t, ""));
        PushConfig.pushHandler = null;
        xg(message(7, t, ""));
        assertEquals(3, posted().size());
        // Only one of the three notifications carries both a sound and a vibration pattern.
        assertEquals(1, posted().stream().filter(n -> n.sound != null && n.vibrate != null).count());
    }

    @Test
    public void notificationTapOpensLinkedPageOnAColdStart() {
        mi(message(1, System.nanoTime(), ",\"link\":\"familytree://webview?title=T&url=http%3A%2F%2Fa.example%2Fp\""), false);
        // The intent saved inside the notification's PendingIntent is what a tap would deliver.
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        Robolectric.buildService(PushJumpService.class, tap).create().startCommand(0, 1);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(CalcFamilyActivity.class.getName(), start.getComponent().getClassName());

        // setup brings the screen to resumed, and by then the link's page has been opened.
        var screen = Robolectric.buildActivity(CalcFamilyActivity.class, start).setup();
        assertEquals(BROWSER + "p", opened());
        // A new link arriving while the screen exists comes in through onNewIntent and opens its
        // own page.
        screen.pause().newIntent(new Intent(start).putExtra("link", "familytree://webview?url=http%3A%2F%2Fa.example%2Fq")).resume();
        assertEquals(BROWSER + "q", opened());
        // Resuming again must not reopen a link that was already handled.
        screen.pause().resume();
        assertNull(opened());

        // The calculator must still work after the cold start: father, of, father, equals must
        // give the text expected for a father's father.
        assertTrue(Idle.until(() -> !RelationRepository.getInstance().isLoading()));
        for (int key : new int[] {R.id.calc_family_input_father, R.id.calc_family_input_of, R.id.calc_family_input_father,
                R.id.calc_family_input_equal}) {
            screen.get().findViewById(key).performClick();
        }
        assertEquals("爷爷", ((TextView) screen.get().findViewById(R.id.calc_family_result_txt)).getText().toString());
    }

    @Test
    public void clickedMiPushMessageStartsJump() {
        // A clicked message whose JSON is cut off starts no service.
        mi("{\"type\":1", true);
        assertNull(shadowOf(app).getNextStartedService());
        mi(message(1, 1, ",\"link\":\"familytree://upgrade\""), true);
        Intent jump = shadowOf(app).getNextStartedService();
        assertEquals(PushJumpService.class.getName(), jump.getComponent().getClassName());
        // The link reaches PushJumpService as an extra under PushNotifier.KEY_PUSH_MSG_LINK.
        assertEquals("familytree://upgrade", jump.getStringExtra(PushNotifier.KEY_PUSH_MSG_LINK));
    }

    @Test
    public void appStartAndRegisterResultSyncAliasAndTopics() throws Exception {
        // Draining the looper lets the start-up registration run, and that leaves the device id as
        // the only alias.
        shadowOf(Looper.getMainLooper()).idle();
        String alias = DeviceUtils.getDeviceId(app);
        assertEquals(Collections.singletonList(alias), MiPushClient.getAllAlias(app));
        MiPushClient.setAlias(app, "old", null);
        MiPushClient.subscribe(app, "VERSION_0.9", null);
        // Result code 1 leaves the stale topic in place. Code 0 resets the alias to the device id
        // and drops VERSION_0.9.
        register(1);
        assertEquals(Collections.singletonList("VERSION_0.9"), MiPushClient.getAllTopic(app));
        register(0);
        assertEquals(Collections.singletonList(alias), MiPushClient.getAllAlias(app));
        assertEquals(Collections.emptyList(), MiPushClient.getAllTopic(app));

        // On a MIUI device reset as a new process, code 0 keeps VERSION_1.0.0 and X, drops
        // VERSION_0.9 and CHANNEL_other, and adds CHANNEL_official and TAG_MIUI_ALL. The sets are
        // compared without regard to order.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        resetSingletons();
        for (String topic : new String[] {"VERSION_0.9", "VERSION_1.0.0", "CHANNEL_other", "X"}) {
            MiPushClient.subscribe(app, topic, null);
        }
        register(0);
        assertEquals(new HashSet<>(Arrays.asList("VERSION_1.0.0", "X", "CHANNEL_official", "TAG_MIUI_ALL")),
                new HashSet<>(MiPushClient.getAllTopic(app)));
    }
}
