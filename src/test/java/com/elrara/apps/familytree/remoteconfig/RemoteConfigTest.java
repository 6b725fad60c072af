/*
 * Tests the remote config flow from app launch to a downloaded relation table, against a local
 * stub server. Each test copies the stub server data into a temporary folder, so it can add or
 * change files without touching the shared copy. The first launch only fetches and stores the
 * config. A later launch downloads the zip named by the stored URL, and the table is then reloaded
 * so the calculator uses it. The helpers reset singletons by reflection, so each test starts the
 * way a new process would.
 */
package com.elrara.apps.familytree.remoteconfig;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.relative.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer;
import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * Table URL the stub config points to; the launch test waits for config_url to hold this value
     * after the download.
     */
    static final String URL = "https://www.server.example/files/family.zip";
    /**
     * Exact request line the stub server logs for a table download; zipGets counts lines equal to
     * it.
     */
    static final String GET_ZIP = "GET /files/family.zip";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    File data;
    /**
     * Downloaded table in the app's config directory; tearDown deletes it, so the next test starts
     * from the bundled table.
     */
    File table;

    @Before
    public void setUp() throws Exception {
        // Stub files are copied, so brokenZipLeavesOldTable can add broken.png without changing
        // stubs/server/data.
        data = tmp.newFolder();
        for (File f : new File("stubs/server/data").listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        StubServer.start();
        StubServer.setDataDir(data);
        StubServer.clearRequests();
        resetField(ConfigManager.class, "instance"); // a new process builds a new ConfigManager
        table = new File(ConfigFiles.getConfigDir(app), "family.json");
        Idle.loadTable();
    }

    @After
    public void tearDown() throws Exception {
        // Teardown order matters: point the server back at the shared data, drop the
        // ConfigManager, delete the downloaded table, and only then reload, so the repository
        // reads the bundled table again.
        StubServer.setDataDir(new File("stubs/server/data"));
        resetField(ConfigManager.class, "instance");
        table.delete();
        reloadTable();
    }

    // RelationRepository loads once per process and has no reload: the test clears its entities.
    static void reloadTable() throws Exception {
        // Nulling entities makes the following Idle.loadTable read the table from disk again.
        resetField(RelationRepository.getInstance(), "entities");
        Idle.loadTable();
    }

    static void resetField(Object owner, String name) throws Exception {
        // A Class owner means a static field, set on a null target; any other owner has its
        // instance field cleared.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner instanceof Class ? null : owner, null);
    }

    /**
     * Writes the config_center keys the launch test sees being filled, as if an earlier launch had
     * saved this hash and relationTree URL.
     */
    void storeConfig(String hash, String url) throws Exception {
        app.getSharedPreferences("config_center", 0).edit().putString("CC_Managerhash", hash).putString("CC_Managerdata",
                "{\"product\":{\"relationTree\":{\"url\":\"" + url + "\"}}}").commit();
    }

    String serverHash() throws Exception {
        // The hash the stub config.json reports, which a launch stores as CC_Managerhash.
        return new JSONObject(new String(Files.readAllBytes(new File(data, "config.json").toPath()), UTF_8)).getString("hash");
    }

    long zipGets() {
        // Counts only exact GET lines for the zip, so other requests do not count as downloads.
        return StubServer.requests().stream().filter(GET_ZIP::equals).count();
    }

    @Test
    public void launchStoresConfigAndNextLaunchUsesDownloadedTable() throws Exception {
        // First launch: the config is fetched and stored together with its hash, and no table is
        // downloaded yet.
        Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        SharedPreferences cc = app.getSharedPreferences("config_center", 0);
        assertTrue(Idle.until(() -> !cc.getString("CC_Managerdata", "").isEmpty()));
        assertEquals(serverHash(), cc.getString("CC_Managerhash", ""));
        assertTrue(StubServer.requests().contains("POST /CCServer.php hash=A4014CD3F63C12B506644C57BD2B0AFB55AE6BA4"));
        assertEquals(0, zipGets());

        // Second launch: the stored URL leads to the download, and config_url records it once the
        // table is in place.
        Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        SharedPreferences prefs = app.getSharedPreferences("config", 0);
        assertTrue(Idle.until(() -> URL.equals(prefs.getString("config_url", ""))));
        // The repository keeps its first table, so it is cleared here, before the next activity
        // computes results.
        reloadTable();
        CalcFamilyActivity activity = Robolectric.buildActivity(CalcFamilyActivity.class).setup().get();
        TextView result = activity.findViewById(R.id.calc_family_result_txt);
        for (int key : new int[] {R.id.calc_family_input_father, R.id.calc_family_input_of, R.id.calc_family_input_father}) {
            activity.findViewById(key).performClick();
        }
        // father, of, father gives 祖父, and after clear, husband, of, little sister gives 小姑子.
        assertEquals("祖父", result.getText().toString());
        for (int key : new int[] {R.id.calc_family_input_clear, R.id.calc_family_input_husband, R.id.calc_family_input_of,
                R.id.calc_family_input_little_sister}) {
            activity.findViewById(key).performClick();
        }
        assertEquals("小姑子", result.getText().toString());
    }

    @Test
    public void missingOrMistypedSectionsFallBackToDefaults() throws Exception {
        // An empty object, product as an array, relationTree as a string and url as a number each
        // give an empty url instead of an exception.
        for (String json : new String[] {"{}", "{\"sys\":1,\"product\":[]}", "{\"product\":{\"relationTree\":\"u\"}}",
                "{\"product\":{\"relationTree\":{\"url\":7}}}"}) {
            assertEquals(json, "", new ConfigData(null, new JSONObject(json)).product.relationTree.url);
        }
    }

    @Test
    public void downloadsOnlyWhenUrlChangedOrFileMissing() throws Exception {
        // The stored URL equals config_url and the table file exists, so a launch must not
        // download.
        storeConfig(serverHash(), URL);
        SharedPreferences prefs = app.getSharedPreferences("config", 0);
        prefs.edit().putString("config_url", URL).commit();
        Files.write(table.toPath(), "[]".getBytes(UTF_8));
        Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        assertTrue(Idle.until(() -> !StubServer.requests().isEmpty()));
        // Gives a late zip request time to reach the log before checking that none came.
        Thread.sleep(500);
        assertEquals(0, zipGets());
        assertEquals("[]", ConfigFiles.readFileJson(table));

        // With the file missing, the same URL triggers a download, and the new table contains 祖父.
        table.delete();
        new ConfigUpdater(app).checkUpdate();
        assertTrue(Idle.until(() -> table.isFile() && ConfigFiles.readFileJson(table).contains("\"祖父\"")));

        // A changed config_url triggers a second download, and config_url is overwritten with the
        // current URL.
        prefs.edit().putString("config_url", "https://www.server.example/files/old.zip").commit();
        new ConfigUpdater(app).checkUpdate();
        assertTrue(Idle.until(() -> zipGets() == 2 && URL.equals(prefs.getString("config_url", ""))));
    }

    @Test
    public void brokenZipLeavesOldTable() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("family.json"));
            // The archive holds the bundled family.json, so only the truncation at the next step
            // makes it unusable.
            out.write(Files.readAllBytes(new File("src/main/assets/family.json").toPath()));
        }
        byte[] bytes = zip.toByteArray();
        // Half the bytes give a cut-off zip with a .png name, served from the stub data folder.
        Files.write(new File(data, "broken.png").toPath(), Arrays.copyOf(bytes, bytes.length / 2));
        String url = "http://www.server.example/broken.png";
        storeConfig(serverHash(), url);
        Files.write(table.toPath(), "[]".getBytes(UTF_8));
        Robolectric.buildActivity(CalcFamilyActivity.class).setup();
        assertTrue(Idle.until(() -> StubServer.requests().contains("GET /broken.png")));
        Thread.sleep(500);
        // The URL is not kept, so the next start fetches the table again
        assertEquals("", app.getSharedPreferences("config", 0).getString("config_url", ""));
        // The failed extraction leaves the previous table file as it was.
        assertEquals("[]", ConfigFiles.readFileJson(table));
    }
}
