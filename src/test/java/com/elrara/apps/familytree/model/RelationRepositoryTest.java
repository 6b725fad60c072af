/*
 * Checks the shared RelationRepository singleton in two ways. First, a progress dialog shows while
 * its table loads and closes when loading ends. Second, a malformed family.json in the config
 * directory keeps the entries read before the fault. Both tests clear repo.entities and call load
 * to force a reload.
 */
package com.elrara.apps.familytree.model;

import static org.junit.Assert.*;

import android.app.*;

import com.elrara.apps.familytree.main.CalcFamilyActivity;
import com.elrara.apps.familytree.remoteconfig.ConfigFiles;
import com.elrara.apps.relative.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import testsupport.Idle;

@RunWith(RobolectricTestRunner.class)
public class RelationRepositoryTest {
    final Application app = RuntimeEnvironment.getApplication();
    final RelationRepository repo = RelationRepository.getInstance();

    @Test
    public void progressShowsWhileTableLoads() {
        Idle.loadTable();
        Dialog progress;
        // The loader opens the asset under the AssetManager's lock: holding it keeps the table loading.
        synchronized (app.getAssets()) {
            repo.entities = null;
            repo.load(app);
            // Only create runs, while the load is blocked. The activity finds no table yet and
            // must show the progress dialog.
            Robolectric.buildActivity(CalcFamilyActivity.class).create();
            progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing() && progress.findViewById(R.id.progress_dialog_content) != null);
        }
        // Once the lock is released the load finishes, the dialog must close, and the key 父父 can
        // be found.
        assertTrue(Idle.until(() -> !progress.isShowing()));
        assertNotNull(repo.findEntity("父父"));
    }

    @Test
    public void malformedTableKeepsEntriesBeforeFault() throws Exception {
        Idle.loadTable();
        // The loaded table is saved here and put back in finally, and the written file is deleted
        // there.
        List saved = repo.entities;
        File file = new File(ConfigFiles.getConfigDir(app), "family.json");
        // The entries are: 我 with key 父, 父 with no other keys, a bare string, then 母. Only the two
        // before the string are kept.
        Files.writeString(file.toPath(), "[{\"与我的关系\":\"我\",\"父\":\"父\"},{\"与我的关系\":\"父\"},\"x\",{\"与我的关系\":\"母\"}]");
        try {
            repo.entities = null;
            repo.load(app);
            Idle.until(() -> !repo.isLoading());
            assertEquals(2, repo.entities.size());
            // The three lookups are a mapped key, a loaded entity without that key (empty string)
            // and an entity that was never loaded (null).
            assertEquals("父", repo.getRelationId("我", "父"));
            assertEquals("", repo.getRelationId("父", "母"));
            assertNull(repo.getRelationId("母", "父"));
        } finally {
            file.delete();
            repo.entities = saved;
        }
    }
}
