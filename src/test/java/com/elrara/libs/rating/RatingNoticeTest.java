/*
 * Checks the order between the market rating dialog and the notice image dialog that launches of
 * CalcFamilyActivity can show. The notice data is served by StubServer from a temporary folder.
 * The preferences for the hide list, the launch count and the shown flag are reset around each
 * test, so the rating state is known at the start.
 */
package com.elrara.libs.rating;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.libs.R;
import com.elrara.libs.prefs.PreferenceProvider;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class RatingNoticeTest {
    private static final String LINK = "http://www.server.example/official_intro.html";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final PreferenceProvider prefs = PreferenceProvider.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        File dir = tmp.newFolder();
        Files.copy(new File("stubs/server/data/notice.png").toPath(), new File(dir, "notice.png").toPath());
        // The id includes nanoTime, so each run serves a notice id that no earlier run used. img
        // and link point at the served image and at LINK.
        Files.write(new File(dir, "notice.json").toPath(), ("{\"id\":\"t3-" + System.nanoTime()
                + "\",\"img\":\"http://www.server.example/notice.png\",\"link\":\"" + LINK + "\"}").getBytes("UTF-8"));
        StubServer.setDataDir(dir);
        StubServer.clearRequests();
        Idle.loadTable();
        reset("");
    }

    @After
    public void tearDown() {
        // Points the server back at the default data folder so that later tests read its files
        // again.
        StubServer.setDataDir(new File("stubs/server/data"));
        reset("1.0.0");
    }

    private void reset(String hideVersions) {
        prefs.putString("market_rating_hide_versions", hideVersions);
        prefs.putInt("key_market_rating_count", 0);
        prefs.putBoolean("key_market_rating_is_show", false);
    }

    /** The view of that id in the dialog last shown, while it shows. */
    private static View shown(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.findViewById(id) : null;
    }

    private static CalcFamilyActivity launch() {
        return Robolectric.buildActivity(CalcFamilyActivity.class).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ratingShowsAtFirstCountedLaunchOnceAndNoticeOnceWhenRatingDoesNot() {
        // A hide list naming 1.0.0, the running version, keeps the rating away, so the first
        // launch shows the notice. Its close button dismisses it.
        reset("1.0.0");
        launch();
        assertTrue(Idle.until(() -> shown(R.id.table_screen_imageview) != null));
        shown(R.id.table_screen_del_iv).performClick();
        assertNull(shown(R.id.table_screen_imageview));

        // With the list cleared and the count at 0, the rating shows during setup itself, since no
        // idling comes before the click. OK then opens the market page for this package.
        prefs.putString("market_rating_hide_versions", "");
        launch();
        shown(R.id.dialog_market_rating_btn_ok).performClick();
        assertNull(shown(R.id.dialog_market_rating_btn_ok));
        assertEquals("market://details?id=com.elrara.apps.relative", nextStarted().getDataString());

        // The third launch shows no rating, since it was already shown. The notice is requested
        // again, yet a full second of idling afterwards still brings up no notice dialog.
        launch();
        assertNull(shown(R.id.dialog_market_rating_btn_ok));
        assertTrue(Idle.until(() -> StubServer.requests().stream().filter(r -> r.contains("notice/latest")).count() == 2));
        long end = System.currentTimeMillis() + 1000;
        // The condition turns true only once the second has passed, so this just idles the looper
        // for that long; its result is not asserted.
        Idle.until(() -> System.currentTimeMillis() > end);
        assertNull(shown(R.id.table_screen_imageview));
    }

    @Test
    public void tappingTheNoticeRunsItsLink() {
        // Marks the rating as already shown, so the first launch goes straight to the notice.
        prefs.putBoolean("key_market_rating_is_show", true);
        launch();
        assertTrue(Idle.until(() -> shown(R.id.table_screen_imageview) != null));
        ImageView image = (ImageView) shown(R.id.table_screen_imageview);
        // The image was downloaded from the server before the tap.
        assertNotNull(image.getDrawable());
        image.performClick();

        assertNull(shown(R.id.table_screen_imageview));
        assertEquals(LINK, nextStarted().getDataString());
    }
}
