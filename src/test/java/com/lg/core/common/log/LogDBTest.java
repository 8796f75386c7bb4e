/*
 * Opens the crash-log Room database through its companion and writes three rows, two sharing a
 * launch id. It checks that the later row of that pair replaces the earlier one, that deleteList
 * matches rows by launch id, and that deleteAll empties the table.
 */
package com.lg.core.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import app.log.CrashLogDao;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class LogDBTest {

    @After
    public void closeDatabase() {
        // INSTANCE is static, so it is closed and nulled to make the next test open a fresh
        // database instead of reusing this one.
        if (LogDB.INSTANCE != null) {
            LogDB.INSTANCE.close();
            LogDB.INSTANCE = null;
        }
    }

    @Test
    public void keepsOneLogPerLaunchAndDeletesByLaunchId() {
        CrashLogDao dao = LogDB.COMPANION.getDatabase(RuntimeEnvironment.getApplication()).getLogDao();

        dao.insert(new LogEntity("launch-1", "{\"step\":1}"));
        dao.insert(new LogEntity("launch-2", "{\"step\":1}"));
        // Same launch id as the first insert, so the table still holds 2 rows afterwards, with
        // step 2 in place of step 1.
        dao.insert(new LogEntity("launch-1", "{\"step\":2}"));

        List<LogEntity> all = dao.getAll();
        assertEquals(2, all.size());
        // contains() compares with LogEntity equality, since the rows read back are new objects.
        assertTrue(all.contains(new LogEntity("launch-1", "{\"step\":2}")));

        // Rows are matched on launchId alone, so a stale logJson still deletes the row.
        dao.deleteList(Collections.singletonList(new LogEntity("launch-1", "old")));
        assertEquals(Collections.singletonList(new LogEntity("launch-2", "{\"step\":1}")), dao.getAll());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }
}
