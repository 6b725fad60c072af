/*
 * Robolectric tests for how links are executed. A pushed link goes through CalcFamilyActivity's
 * "from"/"link" extras into BrowserActivity. Market and plain web links are started directly, and
 * download links are enqueued with DownloadManager and answered on their completion broadcast. The
 * tests share one host activity, the download manager and the preference store, and tearDown
 * rewrites the app wall preference after each one.
 */
package com.elrara.apps.familytree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.webkit.*;
import android.widget.TextView;

import com.elrara.apps.familytree.browser.BrowserActivity;
import com.elrara.apps.familytree.config.*;
import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.relative.R;
import com.elrara.libs.prefs.PreferenceProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/**
 * Installs LocalFiles, so every DownloadManager query in these tests goes through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LinkFactoryTest.LocalFiles.class)
public class LinkFactoryTest {

    // Robolectric's cursor has no local file name: give the destination's.
    @Implements(DownloadManager.class)
    public static class LocalFiles extends ShadowDownloadManager {
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            // Only the first queried id is answered; the cursor holds one row and one column.
            long id = ((ShadowQuery) Shadow.extract(query)).getIds()[0];
            MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_LOCAL_FILENAME});
            // The file name is the destination the request was given, so the install intent's file
            // uri can be checked against that path.
            cursor.addRow(new Object[] {shadowOf(getRequest(id)).getDestination().getPath()});
            return cursor;
        }
    }

    /**
     * Is a plain host activity: anything LinkFactory starts from it shows up as its next started
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DownloadManager downloads = activity.getSystemService(DownloadManager.class);
    private final PreferenceProvider prefs = PreferenceProvider.getInstance(activity);

    @After
    public void tearDown() {
        // Puts the hide list back to a single version after each test, undoing what
        // moreFunOpensAppWallOrHowToPlay writes.
        prefs.putString("app_wall_hide_versions", "1.0.0");
    }

    /**
     * Launches the main screen with the intent, optionally taps the more-fun button, and returns
     * the activity it started, or null if none was started.
     */
    private static Intent startMain(Intent intent, boolean moreFun) {
        Activity main = Robolectric.buildActivity(CalcFamilyActivity.class, intent).setup().get();
        if (moreFun) {
            main.findViewById(R.id.calc_family_more_fun_btn).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void pushedWebviewLinkOpensBrowserThatShowsLoadingThenTipsOnFailure() {
        // The url parameter is encoded twice. One decoding of the link leaves %2Fp%3Fx%3D1, and a
        // second yields /p?x=1, which the assertion expects after ServerHost.baseUrl. The title
        // decodes to the text checked below.
        Intent open = startMain(new Intent().putExtra("from", "push").putExtra("link",
                "familytree://webview?title=%E6%B4%BB%E5%8A%A8&url=%252Fp%253Fx%253D1"), false);
        // The intent the main screen started is fed to a real BrowserActivity.
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        assertEquals("活动", ((TextView) browser.findViewById(R.id.h5_title_txt)).getText().toString());
        WebView web = browser.findViewById(R.id.mine_privacy_content);
        assertEquals(ServerHost.baseUrl + "/p?x=1", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        View loading = browser.findViewById(R.id.h5_loading_loading_layout);
        View tips = browser.findViewById(R.id.h5_loading_tips_layout);
        // Error -2 arrives between page start and finish. After the finish, the tips layout must
        // show and the loading layout must be hidden.
        client.onPageStarted(web, "", null);
        client.onReceivedError(web, -2, "", "");
        client.onPageFinished(web, "");
        assertTrue(tips.isShown() && !loading.isShown());
        // Tapping the tips reloads exactly once. A clean start and finish after that hides both
        // layouts.
        tips.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, "", null);
        client.onPageFinished(web, "");
        assertFalse(tips.isShown() || loading.isShown());
    }

    @Test
    public void moreFunOpensAppWallOrHowToPlay() {
        // With only 0.9.0 listed, the button opens the app wall. Once 1.0.0 is listed too, it
        // opens the intro page instead.
        prefs.putString("app_wall_hide_versions", "0.9.0");
        Intent open = startMain(new Intent(), true);
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppUrls.appWallUrl, open.getStringExtra("url"));
        prefs.putString("app_wall_hide_versions", "0.9.0,1.0.0");
        assertEquals(AppUrls.introUrl, startMain(new Intent(), true).getStringExtra("url"));
    }

    @Test
    public void marketOtherSchemesAndEmptyLinks() {
        assertTrue(LinkFactory.execute(activity, "familytree://market?package=com.example.app"));
        assertEquals("market://details?id=com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
        // Other schemes are started as they are after trimming. An empty link returns false and
        // starts nothing.
        assertTrue(LinkFactory.execute(activity, " https://www.example.com/a?b=1 "));
        assertEquals("https://www.example.com/a?b=1", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(LinkFactory.execute(activity, ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Runs a link that must be accepted and returns the request it enqueued. The request is found
     * by the request count taken before the link runs.
     */
    private ShadowDownloadManager.ShadowRequest download(String link) {
        int count = shadowOf(downloads).getRequestCount();
        assertTrue(LinkFactory.execute(activity, link));
        return shadowOf(shadowOf(downloads).getRequest(count));
    }

    /**
     * Broadcasts completion for an id, idles the main looper so the receiver runs, and returns
     * what was started, or null.
     */
    private Intent complete(long id) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void downloadLinkEnqueuesAndOnlyItsCompletionOpensTheApk() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The url is percent-encoded here but plain in the second link; both must reach the
        // request as a plain url.
        var request = download("familytree://download?url=http%3A%2F%2Fa.example%2Fa.apk&title=App&desc=New");
        assertEquals("http://a.example/a.apk|App|New", request.getUri() + "|" + request.getTitle() + "|" + request.getDescription());

        Intent install = complete(request.getId());
        // Completion of the link's own download starts an install intent of the apk MIME type for
        // the file the request wrote to.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file://" + request.getDestination().getPath(), install.getDataString());
        // A download enqueued directly, not through a link, completes without starting anything.
        assertNull(complete(downloads.enqueue(new DownloadManager.Request(Uri.parse("http://a.example/c.apk")))));

        // Parameter order does not matter: desc before title still fills the right fields.
        request = download("familytree://download?url=http://a.example/b.apk&desc=D&title=T");
        assertEquals("T|D", request.getTitle() + "|" + request.getDescription());
    }
}
