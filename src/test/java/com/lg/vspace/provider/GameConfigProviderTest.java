/*
 * Builds the provider with Robolectric and inserts two configs for one package, with launch times
 * 1 and 2. It then queries by package name and expects a single row holding the second insert's
 * values, read through GameConfigEntity.toEntity. A path other than game_config yields a null
 * cursor.
 */
package com.lg.vspace.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elrozo.virtual.remote.GameConfigEntity;
import com.lg.vspace.common.db.GameConfigDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class GameConfigProviderTest {

    /**
     * The table is named by the path segment after the authority; here it is game_config.
     */
    private static final String AUTHORITY = "com.gh.gamecenter.provider.GameConfigProvider";
    private static final Uri CONFIG = Uri.parse("content://" + AUTHORITY + "/game_config");

    @After
    public void closeDatabase() {
        // The database is a static singleton, so it is closed and cleared to make each test open
        // its own.
        GameConfigDB db = GameConfigDB.getInstance();
        if (db != null) {
            db.close();
            GameConfigDB.setInstance(null);
        }
    }

    /**
     * The keys are the column names the provider reads, used as spelled. The game id is derived,
     * so "com.example.game" gives "g-com.example.game".
     */
    private static ContentValues config(String packageName, String gameName, long launchTime) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("game_id", "g-" + packageName);
        values.put("game_name", gameName);
        values.put("accelerator_status", true);
        values.put("run_in_ext", false);
        values.put("lauch_timestamp", launchTime);
        return values;
    }

    @Test
    public void storesTheLaunchedGameConfigAndServesTheLatestOnePerPackage() {
        GameConfigProvider provider = Robolectric.buildContentProvider(GameConfigProvider.class).create(AUTHORITY).get();

        // For this table, insert answers with the URI it was given.
        assertEquals(CONFIG, provider.insert(CONFIG, config("com.example.game", "Old name", 1L)));
        provider.insert(CONFIG, config("com.example.game", "Game", 2L));

        try (Cursor cursor = provider.query(CONFIG, null, "package_name = ?", new String[]{"com.example.game"}, null)) {
            // Two inserts for one package leave a count of 1, and the fields below come from the
            // second insert.
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            // toEntity reads the row the cursor points at, so moveToFirst() must come before it.
            GameConfigEntity entity = GameConfigEntity.toEntity(cursor);
            assertEquals("g-com.example.game", entity.getGameId());
            assertEquals("Game", entity.getGameName());
            assertTrue(entity.getAcceleratorStatus());
            assertEquals(2L, entity.getLaunchTimeStamp());
        }
    }

    @Test
    public void answersNoCursorForAnUnknownTable() {
        GameConfigProvider provider = Robolectric.buildContentProvider(GameConfigProvider.class).create(AUTHORITY).get();

        // An unmatched table path returns null rather than an empty cursor.
        assertNull(provider.query(Uri.parse("content://" + AUTHORITY + "/other"), null, null, null, null));
    }
}
