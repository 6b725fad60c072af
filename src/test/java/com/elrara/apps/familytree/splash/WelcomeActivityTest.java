/*
 * Tests the splash screen: its default branding, its timed move to the calculator, and an advert
 * fetched from the stub server or read from a preferences cache. Each test serves from a temporary
 * folder that holds only splash.png, so no advert exists unless serveAdvert writes splash.json.
 * Time is moved by idling the main looper. Opened activities are read from the application shadow,
 * so each test checks both what started and when.
 */
package com.elrara.apps.familytree.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.relative.R;
import com.elrara.libs.config.UrlConfig;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static final String LINK = "http://www.server.example/official_intro.html";
    /**
     * Used both as endTimestamp in splash.json and as a cached expiry; the cache test compares it
     * with current time divided by 1000, so it is in seconds.
     */
    private static final long FUTURE = 4102444800L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.clearRequests();
        dir = tmp.newFolder();
        // Only the picture is served, so the splash.json request fails until serveAdvert writes
        // one.
        Files.copy(new File("stubs/server/data/splash.png").toPath(), new File(dir, "splash.png").toPath());
        StubServer.setDataDir(dir);
        // Clears the advert cache, so the first launch of each test has no cached advert.
        cache().edit().clear().commit();
    }

    @After
    public void tearDown() {
        StubServer.setDataDir(new File("stubs/server/data"));
        cache().edit().clear().commit();
        // screenSizeLevelIsSentAndTestHostIsLabelled sets hostIndex to 1; this restores it for
        // later tests.
        UrlConfig.hostIndex = 0;
    }

    private SharedPreferences cache() {
        return app.getSharedPreferences("dt_splash_screen", Context.MODE_PRIVATE);
    }

    private void serveAdvert(String desc) throws Exception {
        String json = "{\"btnDesc\":\"" + desc + "\",\"btnLink\":\"" + LINK
                + "\",\"img\":\"http://www.server.example/splash.png\",\"endTimestamp\":" + FUTURE + "}";
        Files.write(new File(dir, "splash.json").toPath(), json.getBytes("UTF-8"));
    }

    /**
     * Writes the preference keys the splash reads, as if an earlier launch had saved an advert
     * that ends at the given time in seconds.
     */
    private void cacheAdvert(String desc, long end) {
        cache().edit().putString("last_splash_screen_btn_desc", desc).putString("last_splash_screen_btn_link", LINK)
                .putString("last_splash_screen_btn_img", "http://www.server.example/splash.png")
                .putLong("last_splash_screen_expirationtime", end).commit();
    }

    private static void idleFor(long ms) {
        // Moves the looper clock forward and runs the tasks that fall due, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStarted() {
        // Each call removes the activity it returns, so null means nothing new has started since
        // the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private static TextView text(WelcomeActivity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** Waits for the advert and returns its link text. */
    private static String advertText(WelcomeActivity a) {
        assertTrue(Idle.until(() -> a.findViewById(R.id.splash_advert_imageview).getVisibility() == View.VISIBLE));
        return text(a, R.id.splash_link_txt).getText().toString();
    }

    @Test
    public void withoutAdvertOpensTheCalculatorAfterTwoAndAHalfSeconds() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_logo_imageview)).getDrawable());
        assertEquals(app.getString(R.string.app_name), text(splash, R.id.splash_app_name_textview).getText().toString());
        assertEquals(app.getString(R.string.slogan), text(splash, R.id.splash_slogan_textview).getText().toString());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_environment_txt).getVisibility());
        // Opening the splash records a nonzero activation time.
        assertTrue(app.getSharedPreferences("push_activate_user", 0).getLong("push_activate_user_last_activate_time", 0) > 0);
        // Waits for the relation table to load and for the advert request to be sent, so the
        // timing below starts from a settled state.
        assertTrue(Idle.until(() -> !RelationRepository.getInstance().isLoading()
                && StubServer.requests().stream().anyMatch(r -> r.contains("/mobi/v1/config/splash.json"))));
        assertNotNull(RelationRepository.getInstance().findEntity("父"));

        // Back is pressed and released; the splash must neither finish nor start anything because
        // of it.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Nothing has started at 2500 ms, and the calculator has started at 2700 ms.
        idleFor(2500);
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());
        idleFor(200);
        assertEquals(CalcFamilyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Five more seconds start nothing else, so the move happens once, and the advert view
        // stays invisible without an advert.
        idleFor(5000);
        assertNull(nextStarted());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_advert_imageview).getVisibility());
    }

    @Test
    public void tappingTheAdvertOpensTheCalculatorWhichRunsItsLink() throws Exception {
        serveAdvert("了解更多");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("了解更多", advertText(splash));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_link_txt).getVisibility());
        // With an advert shown, the link text is visible and the default branding layout is gone.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_default_layout).getVisibility());
        assertNotNull(((ImageView) splash.findViewById(R.id.splash_advert_imageview)).getDrawable());

        // A tap starts the calculator at once and finishes the splash.
        splash.findViewById(R.id.splash_advert_imageview).performClick();
        Intent intent = nextStarted();
        assertEquals(CalcFamilyActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The pending timer must not start a second calculator after the tap.
        idleFor(3000);
        assertNull(nextStarted());

        // The calculator started with the intent from the splash opens the advert link as
        // ACTION_VIEW.
        Robolectric.buildActivity(CalcFamilyActivity.class, intent).setup();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(LINK, browser.getDataString());
    }

    @Test
    public void cachedAdvertShowsAtOnceOnlyWhileUnexpired() throws Exception {
        serveAdvert("新的广告");
        // A cached advert that ended 60 s ago is ignored, and the served advert appears instead.
        cacheAdvert("缓存的广告", System.currentTimeMillis() / 1000 - 60);
        assertEquals("新的广告", advertText(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));

        cacheAdvert("缓存的广告", FUTURE);
        serveAdvert("更新的广告");
        // An unexpired cached advert shows at once, even though the server already has a newer
        // one.
        assertEquals("缓存的广告", advertText(Robolectric.buildActivity(WelcomeActivity.class).setup().get()));
        // The fetch still runs in the background and overwrites the cached text with the newest
        // advert.
        assertTrue(Idle.until(() -> "更新的广告".equals(cache().getString("last_splash_screen_btn_desc", ""))));
    }

    @Test
    public void screenSizeLevelIsSentAndTestHostIsLabelled() {
        // Each screen qualifier is paired with the size value expected in the advert request.
        String[][] cases = {{"w360dp-h640dp", "size=high"}, {"w480dp-h800dp", "size=low"}, {"w400dp-h600dp", "size=middle"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            StubServer.clearRequests();
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            assertTrue(c[1], Idle.until(() -> StubServer.requests().stream()
                    .anyMatch(r -> r.contains("/mobi/v1/config/splash.json") && r.contains(c[1]))));
        }
        // hostIndex 1 makes the splash show the 测试环境 label, which is hidden on the default host.
        UrlConfig.hostIndex = 1;
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_environment_txt).getVisibility());
        assertEquals("测试环境", text(splash, R.id.splash_environment_txt).getText().toString());
    }
}
