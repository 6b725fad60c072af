/*
 * Checks the upgrade flow that runs on launch of CalcFamilyActivity. serve writes a version answer
 * into a fresh data folder for StubServer, launch waits for UpgradeChecker to finish, and the
 * assertions read the static UpgradeDialog.dialog and the shadow DownloadManager. The app itself
 * runs 1.0.0. The static flag and the dialog are cleared before each test, and tearDown restores
 * the default data folder and both hide lists.
 */
package com.elrara.libs.upgrade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import com.elrara.apps.familytree.LinkFactory;
import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.libs.R;
import com.elrara.libs.prefs.PreferenceProvider;
import com.elrara.libs.rating.MarketRatingHelper;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private static final String APK = "http://www.server.example/files/app.apk";
    private static final String ATTACH = "http://www.server.example/files/more.apk";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        StubServer.start();
        // A check left running by an earlier test would make launch return too early.
        UpgradeChecker.requesting = false;
        UpgradeDialog.dismiss();
        Idle.loadTable();
    }

    @After
    public void tearDown() {
        StubServer.setDataDir(new File("stubs/server/data"));
        hide("1.0.0");
    }

    private static void hide(String versions) {
        PreferenceProvider prefs = PreferenceProvider.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("app_wall_hide_versions", versions);
        prefs.putString("market_rating_hide_versions", versions);
    }

    /** The app runs 1.0.0; hidden goes to both hide lists. */
    private void serve(String latest, String force, String attach, String hidden) throws Exception {
        // lowVersion is always 1.0.0, so latest and isForce decide which dialog appears. Single
        // quotes keep the format readable and are swapped for double quotes at the end.
        String json = String.format("{'version':{'lastestVersion':'%s','lowVersion':'1.0.0','isForce':'%s',"
                + "'package':'%s','appwallHidden':'%s','scoreHidden':'%s','attachPackage':'%s'}}",
                latest, force, APK, hidden, hidden, attach).replace('\'', '"');
        // A new folder on every call lets one test serve a different answer to a later launch.
        File dir = tmp.newFolder();
        Files.write(new File(dir, "latest.json").toPath(), json.getBytes("UTF-8"));
        StubServer.setDataDir(dir);
    }

    private ActivityController<CalcFamilyActivity> launch() {
        ActivityController<CalcFamilyActivity> controller = Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        assertTrue(Idle.until(() -> !UpgradeChecker.requesting));
        return controller;
    }

    private static View view(int id) {
        // Throws NullPointerException when no dialog has been created yet.
        return UpgradeDialog.dialog.findViewById(id);
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
    }

    @Test
    public void newerVersionShowsForcedOrOptionalDialogWhoseButtonDownloads() throws Exception {
        // A forced 1.0.2 hides the choose row. Tapping attach and then the forced button queues
        // the APK first and the attachment second.
        serve("1.0.2", "1", ATTACH, "");
        launch();
        assertEquals(View.GONE, view(R.id.layout_upgrade_choose).getVisibility());
        view(R.id.layout_upgrade_attach).performClick();
        view(R.id.upgrade_force_txt).performClick();
        assertEquals(2, downloads().getRequestCount());
        assertEquals(APK, shadowOf(downloads().getRequest(0)).getUri().toString());
        assertEquals(ATTACH, shadowOf(downloads().getRequest(1)).getUri().toString());

        // An optional 1.0.1 hides the forced button. OK without attach adds a single request,
        // making 3 because the count covers the whole test.
        serve("1.0.1", "0", ATTACH, "");
        launch();
        assertEquals(View.GONE, view(R.id.upgrade_force_txt).getVisibility());
        view(R.id.upgrade_ok_txt).performClick();
        assertEquals(3, downloads().getRequestCount());
    }

    @Test
    public void sameVersionShowsNothingAndPausedScreenShowsTheDialogOnResume() throws Exception {
        // Serving the app's own version shows nothing.
        serve("1.0.0", "0", "", "");
        ActivityController<CalcFamilyActivity> controller = launch();
        serve("1.0.1", "0", "", "");
        // A check run while the screen is paused completes, but the dialog is held back until
        // resume.
        controller.pause();
        LinkFactory.execute(controller.get(), "familytree://upgrade");
        assertTrue(Idle.until(() -> !UpgradeChecker.requesting));
        assertNull(UpgradeDialog.dialog);

        controller.resume();
        assertTrue(UpgradeDialog.dialog.isShowing());
        view(R.id.upgrade_cancel_txt).performClick();
        assertFalse(UpgradeDialog.dialog.isShowing());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void versionsCompareByNumberAndBelowLowestIsForced() {
        // 1.0.9 against latest 1.0.10 gives 1, so version parts compare as numbers (9 < 10) rather
        // than as text. Being below low 1.0.10 gives 0. With the force flag set, 2 comes back even
        // for 2.0, which is past latest 1.9.9.
        assertEquals(1, type("1.0.9", "1.0.0", "1.0.10", false));
        assertEquals(0, type("1.0.9", "1.0.10", "1.0.10", false));
        assertEquals(2, type("1.0", "1.0.0", "1.0.0", true));
        assertEquals(2, type("2.0", "1.0.0", "1.9.9", true));
    }

    private static int type(String current, String low, String latest, boolean force) {
        return new UpgradeInfo(current, low, latest, force, "", "", "", "", "").getUpgradeType();
    }

    @Test
    public void hideListsNamingThisVersionHideAppWallAndRating() throws Exception {
        // Clearing the stored lists means only the server's answer, which names 1.0.0, can hide
        // anything.
        hide("");
        serve("1.0.0", "0", "", "0.9.0,1.0.0");
        CalcFamilyActivity activity = launch().get();
        // The first launch still shows this label. The hide list takes effect only from the next
        // launch, whose button shows the other text.
        assertEquals("更多好玩", text(activity));
        assertFalse(MarketRatingHelper.isMarketMissing(activity));
        assertEquals("教你怎么玩", text(launch().get()));
    }

    private static String text(CalcFamilyActivity activity) {
        return ((TextView) activity.findViewById(R.id.calc_family_more_fun_btn)).getText().toString();
    }
}
