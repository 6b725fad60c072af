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
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class ActiveReportTest {

    private static List<String> reports() {
        String device = "deviceId=" + DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        return StubServer.requests().stream()
                .filter(r -> r.startsWith("POST /mobi/v1/report/active.json") && r.contains(device))
                .collect(Collectors.toList());
    }

    @Test
    public void openReportOnceADayWithFirstFlag() throws InterruptedException {
        StubServer.start();
        StubServer.clearRequests();
        Idle.loadTable();
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("carcalc_statistic_data", Context.MODE_PRIVATE);
        ActivityController<CalcFamilyActivity> controller = Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        assertTrue(Idle.until(() -> prefs.getLong("post_time_open_app", 0) != 0
                && prefs.getLong("post_time_not_open_app", 0) != 0));
        List<String> sent = reports();
        assertEquals(2, sent.size());
        assertTrue(sent.stream().anyMatch(r -> r.contains("isOpenApp=0") && r.contains("isFirst=0")));
        assertTrue(sent.stream().anyMatch(r -> r.contains("isOpenApp=1") && r.contains("isFirst=1")));

        controller.pause().resume();
        Thread.sleep(500);
        Idle.until(() -> true);
        assertEquals(2, reports().size());

        long dayAgo = System.currentTimeMillis() - 25L * 60 * 60 * 1000;
        prefs.edit().putLong("post_time_open_app", dayAgo).commit();
        controller.pause().resume();
        assertTrue(Idle.until(() -> reports().size() == 3));
        assertTrue(reports().get(2).contains("isOpenApp=1") && reports().get(2).contains("isFirst=0"));
    }
}
