/*
 * Tests the banner ad on the calculator screen against the stub ad server: showing and reporting
 * ads, hiding the banner while none exist, and retrying a failed config. Ad singletons and the ad
 * type are reset by reflection before and after each test. Stub data is copied and edited per
 * test, and the stub server logs every request, so counting matching request lines shows shows,
 * clicks and retries. initAds must finish before the screen opens, so the banner finds a config.
 */
package com.elrara.dsp.dtdsp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.relative.R;
import com.elrara.dsp.dtdsp.config.ConfigLoader;
import com.elrara.dsp.dtdsp.manager.ChannelAdManager;
import com.elrara.dsp.dtdsp.manager.TemplateAdManager;
import com.elrara.dsp.dtdsp.nativead.NativeAdCache;
import com.elrara.dsp.dtdsp.nativead.NativeAdManager;
import com.elrara.dsp.dtdsp.util.h5.DspH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can pause, stop and destroy the screen, ending its banner work before the
     * singletons are reset.
     */
    private ActivityController<CalcFamilyActivity> screen;

    @Before
    public void setUp() throws Exception {
        resetAds();
        StubServer.start();
        StubServer.clearRequests();
        Idle.loadTable();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        StubServer.setDataDir(new File("stubs/server/data"));
        resetAds();
    }

    // The ad singletons outlive a test: put them back as a new process has them
    public static void resetAds() throws Exception {
        // ConfigLoader keeps the ad type, put back to -1; the other classes hold an instance
        // field, put back to null.
        for (Class<?> c : Arrays.asList(NativeAdCache.class, NativeAdManager.class, ChannelAdManager.class, TemplateAdManager.class, ConfigLoader.class)) {
            Field f = c.getDeclaredField(c == ConfigLoader.class ? "adType" : "instance");
            f.setAccessible(true);
            f.set(null, c == ConfigLoader.class ? -1 : null);
        }
    }

    /**
     * Copies the stub data into a new folder and rewrites the named file with edit, so one test
     * can change one response.
     */
    private File dataWith(String name, UnaryOperator<String> edit) throws Exception {
        File dir = tmp.newFolder();
        for (File f : new File("stubs/server/data").listFiles(File::isFile)) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        Path file = dir.toPath().resolve(name);
        Files.writeString(file, edit.apply(Files.readString(file)));
        return dir;
    }

    private static long count(String... parts) {
        // A request line counts only if it contains every one of the parts.
        return StubServer.requests().stream().filter(l -> Arrays.stream(parts).allMatch(l::contains)).count();
    }

    private DspBannerView openMainScreen() {
        screen = Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        return screen.get().findViewById(R.id.calc_family_ad_banner);
    }

    private static ImageView picture(DspBannerView banner) {
        // The banner's picture is the first child of its first child.
        return (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }

    // Idles, moving the looper clock 10 s at a time
    private static boolean advancing(BooleanSupplier done) {
        return Idle.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return done.getAsBoolean();
        });
    }

    private void initAds() {
        // Initialises the ad library with both boolean flags false.
        DtdspConfig.init(app, false, false);
        // The config picks the ad source and starts the first loads. One of those parallel loads can fail in
        // the HTTP library, which shares one context between requests; the screen's banner loads again then.
        assertTrue(Idle.until(() -> ConfigLoader.getAdType() == 0));
    }

    @Test
    public void dtBannerShowsServerPictureAndTapOpensLink() throws Exception {
        // Only ad-0-1 of type 0, so a refresh on a slow run shows the same ad
        StubServer.setDataDir(dataWith("dsp_ads.json", s -> s.replaceAll(".*\"ad-0-2\".*\n", "")));
        // The ads must be ready before the screen opens, so the banner's first load finds a
        // config.
        initAds();
        DspBannerView banner = openMainScreen();

        // A show report for ad-0-1 proves the ad was displayed; the bitmap is the stub picture, 64
        // pixels wide.
        assertTrue(Idle.until(() -> count("/v1/report", "action=show", "id=ad-0-1") > 0));
        assertEquals(64, ((BitmapDrawable) picture(banner).getDrawable()).getBitmap().getWidth());

        // A tap opens DspH5Activity with the ad link as its url extra and sends exactly one click
        // report.
        picture(banner).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DspH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://www.server.example/official_intro.html", next.getStringExtra("url"));
        assertTrue(Idle.until(() -> count("/v1/report", "action=click", "id=ad-0-1") == 1));
    }

    @Test
    public void noAdsHideBannerUntilAdsArrive() throws Exception {
        // The ad list is empty, but the config is still served, so the ad type still loads.
        StubServer.setDataDir(dataWith("dsp_ads.json", s -> "{\"items\": []}"));
        initAds();
        DspBannerView banner = openMainScreen();
        long end = System.currentTimeMillis() + 500;
        // Waits half a second of real time, so a wrong image request would have time to appear.
        Idle.until(() -> System.currentTimeMillis() > end);
        // With no ad, the banner keeps this padding top and never requests the ad picture; the
        // padding becomes 0 once an ad is shown.
        assertEquals(-0x7fffffff, banner.getPaddingTop());
        assertEquals(0, count("/ad.png"));

        StubServer.setDataDir(new File("stubs/server/data"));
        // loadAds(0) is called again on every poll until the restored data gives the banner a
        // picture.
        assertTrue(Idle.until(() -> {
            NativeAdCache.getInstance(app).loadAds(0);
            return picture(banner).getDrawable() != null;
        }));
        assertEquals(0, banner.getPaddingTop());
    }

    @Test
    public void failedConfigRetriesTwiceOnlineAndWaitsForNetworkOffline() throws Exception {
        // Unknown credentials make each config request fail.
        DtdspConfig.setAppCredentials("UNKNOWN", "");
        DtdspConfig.init(app, false, false);
        // Three requests, the first plus two retries, while the looper clock moves ahead.
        assertTrue(advancing(() -> count("/v1/config") == 3));
        long end = System.currentTimeMillis() + 1000;
        // Another second of advancing brings no fourth request, so retries stop after two.
        advancing(() -> System.currentTimeMillis() > end);
        assertEquals(3, count("/v1/config"));

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, init registers a NetworkReceiver.
        shadowOf(cm).setActiveNetworkInfo(null);
        DtdspConfig.init(app, false, false);
        assertTrue(Idle.until(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver.getClass().getSimpleName().equals("NetworkReceiver"))));
        // Credentials go back before the network does, so the request triggered by the broadcast
        // can succeed.
        DtdspConfig.setAppCredentials("DSP_APP_ID", "DSP_APP_KEY");
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Idle.until(() -> ConfigLoader.getAdType() == 0));
        // The offline and reconnect steps add two requests to the earlier three.
        assertEquals(5, count("/v1/config"));
    }
}
