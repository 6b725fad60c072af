/*
 * Checks that the active reports posted to StubServer on launch go out once per local calendar
 * day. Each day brings one open-app report and one not-open-app report, and isFirst is set only on
 * the very first open report. The default time zone is shifted so that now reads 09:00, which puts
 * the day boundary at a known distance back.
 */
package com.elrara.libs.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.core.lib.util.DeviceUtils;
import com.elrara.apps.familytree.main.CalcFamilyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class ActiveReportTest {

    /**
     * Only this device's active-report POSTs are counted, so other requests on the server are
     * ignored.
     */
    private static List<String> reports() {
        String device = "deviceId=" + DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        return StubServer.requests().stream()
                .filter(r -> r.startsWith("POST /mobi/v1/report/active.json") && r.contains(device))
                .collect(Collectors.toList());
    }

    /**
     * Writes both last-sent times before launching, so the launch decides whether to report
     * against that time.
     */
    private static void startWithLastSent(SharedPreferences prefs, long time) {
        prefs.edit().putLong("post_time_open_app", time).putLong("post_time_not_open_app", time).commit();
        Robolectric.buildActivity(CalcFamilyActivity.class).setup();
    }

    @Test
    public void reportsGoOncePerCalendarDayWithFirstFlag() throws InterruptedException {
        StubServer.start();
        StubServer.clearRequests();
        Idle.loadTable();
        long hour = 60 * 60 * 1000L, now = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        // The phone's zone makes now 09:00 of a day.
        TimeZone.setDefault(new SimpleTimeZone((int) (9 * hour - now % (24 * hour)), "T"));
        try {
            SharedPreferences prefs = RuntimeEnvironment.getApplication()
                    .getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
            Robolectric.buildActivity(CalcFamilyActivity.class).setup();
            assertTrue(Idle.until(() -> prefs.getLong("post_time_open_app", 0) != 0
                    && prefs.getLong("post_time_not_open_app", 0) != 0));
            List<String> sent = reports();
            assertEquals(2, sent.size());
            assertTrue(sent.stream().anyMatch(r -> r.contains("isOpenApp=0") && r.contains("isFirst=0")));
            assertTrue(sent.stream().anyMatch(r -> r.contains("isOpenApp=1") && r.contains("isFirst=1")));

            // 8 h 50 min back is 00:10 on the same local day, so no new reports go out.
            startWithLastSent(prefs, now - 8 * hour - 50 * 60 * 1000L);
            // Nothing is expected here, so there is no condition to wait on. The sleep and one
            // idle give any report sent by mistake time to arrive.
            Thread.sleep(500);
            Idle.until(() -> true);
            assertEquals(2, reports().size());

            // 13 h back is 20:00 the previous day, so both reports go out again, and the open-app
            // one now has isFirst=0.
            startWithLastSent(prefs, now - 13 * hour);
            assertTrue(Idle.until(() -> reports().size() == 4));
            List<String> again = reports().subList(2, 4);
            assertTrue(again.stream().anyMatch(r -> r.contains("isOpenApp=0")));
            assertTrue(again.stream().anyMatch(r -> r.contains("isOpenApp=1") && r.contains("isFirst=0")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
