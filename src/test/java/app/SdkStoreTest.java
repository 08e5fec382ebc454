/*
 * Checks that art records written with SharedState.saveArt are read into the store by
 * GameApp.initDatabase and found again through StoreHolder.findArt. It then overwrites the store's
 * data.json by hand and initialises a second time to see which records are left.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.game.football.GameApp;

import db.StoreHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GameApp.initDatabase's model and store: saved work survives a reopen; a corrupt file opens the previous commit. */
@RunWith(RobolectricTestRunner.class)
public class SdkStoreTest {

    @Test
    public void savedArtSurvivesAReopenAndACorruptFileFallsBackToThePreviousCommit() throws IOException {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        androidx.activity.SharedState.saveArt("done", "ball", "1,2", "#ff0000", "#ff0000,#00ff00", 100);
        // A second record with its own id lets the test tell, after the corrupt reopen, which
        // records were kept and which were dropped.
        androidx.activity.SharedState.saveArt("started", "goal", "1", "#00ff00", "#00ff00", 10);

        app.initDatabase();
        assertEquals(100, ((Number) StoreHolder.findArt("ball").get("percent")).intValue());
        assertEquals("goal", StoreHolder.findArt("goal").get("itemId"));

        // The file is written directly, not through the store, and holds an unterminated JSON
        // array, so the next initDatabase cannot parse it.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "objectbox/data.json"))) {
            out.write("{\"MyArt\":[{".getBytes("UTF-8"));
        }
        app.initDatabase();
        // After the corrupt reopen, ball still has its filledIds "1,2" and goal is gone.
        assertEquals("1,2", StoreHolder.findArt("ball").get("filledIds"));
        assertNull(StoreHolder.findArt("goal"));
    }
}
