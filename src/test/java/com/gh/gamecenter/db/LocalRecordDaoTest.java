/*
 * Exercises three DAOs on the Robolectric application's database. Search history keeps one row per
 * text, newest addition first; the filter table answers membership by package name; collected data
 * can be read by the click-item type and deleted by a list of ids.
 */
package com.gh.gamecenter.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gh.gamecenter.db.info.DataCollectionInfo;
import com.gh.gamecenter.db.info.FilterInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = Application.class)
public class LocalRecordDaoTest {

    @Test
    public void searchHistoryKeepsOneRowPerTextNewestFirst() throws InterruptedException {
        SearchHistoryDao dao = new SearchHistoryDao(RuntimeEnvironment.getApplication());
        // Starts from an empty table so only this test's rows count.
        dao.deleteAll();
        dao.add("gta");
        // The pauses give each add a later time, so the newest-first order does not hinge on equal
        // times.
        Thread.sleep(5);
        dao.add("mario");
        Thread.sleep(5);
        dao.add("gta");

        // gta added twice yields one row, first because its second add is the newest.
        assertEquals(Arrays.asList("gta", "mario"), dao.getAll());

        dao.delete("gta");
        assertEquals(Arrays.asList("mario"), dao.getAll());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void filterAndCollectedDataAreFoundByTheirKeys() {
        FilterDao filterDao = new FilterDao(RuntimeEnvironment.getApplication());
        // Filters are keyed by package name, the key isFilter checks.
        filterDao.addAll(Arrays.asList(new FilterInfo("com.a"), new FilterInfo("com.b")));
        assertTrue(filterDao.isFilter("com.b"));
        assertFalse(filterDao.isFilter("com.c"));
        filterDao.delete("com.b");
        assertFalse(filterDao.isFilter("com.b"));

        DataCollectionDao dataDao = new DataCollectionDao(RuntimeEnvironment.getApplication());
        DataCollectionInfo click = new DataCollectionInfo();
        click.setId("1");
        click.setType("click-item");
        click.setData("{\"x\":1}");
        DataCollectionInfo other = new DataCollectionInfo();
        other.setId("2");
        other.setType("download");
        other.setData("{}");
        dataDao.add(click);
        dataDao.add(other);

        // Only the row typed click-item comes back; the download row is left out.
        List<DataCollectionInfo> clicks = dataDao.getClickData();
        assertEquals(1, clicks.size());
        assertEquals("{\"x\":1}", clicks.get(0).getData());
        // Deleting by a list of ids removes both rows at once.
        dataDao.delete(Arrays.asList("1", "2"));
        assertTrue(dataDao.getAll().isEmpty());
    }
}
