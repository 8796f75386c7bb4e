/*
 * Exercises ListAdapter's load-status flags and its updateList paths through a minimal String
 * adapter whose count is dataList's size. Each status sets isLoading, isLoadFailed and isLoadOver,
 * and INIT also clears the data. A null or shorter list replaces the data at once. A longer one is
 * diffed on ListExecutor's worker and applied after the main looper runs. An INIT made after an
 * update must win over that update's late diff.
 */
package com.gh.gamecenter.baselist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class ListAdapterTest {

    /**
     * Reads dataList directly, the same field some tests assign to seed the data.
     */
    private static class StringAdapter extends ListAdapter<String> {
        StringAdapter() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    @Test
    public void loadStatusSetsTheFooterFlags() {
        StringAdapter adapter = new StringAdapter();

        adapter.setLoadStatus(LoadStatus.LIST_LOADING);
        assertTrue(adapter.isLoading);
        assertFalse(adapter.isLoadFailed());

        adapter.setLoadStatus(LoadStatus.LIST_FAILED);
        assertTrue(adapter.isLoadFailed());
        assertFalse(adapter.isLoading);

        adapter.setLoadStatus(LoadStatus.LIST_OVER);
        assertTrue(adapter.isLoadOver);
        assertFalse(adapter.isLoadFailed());

        // INIT_OVER also sets isLoadOver, as LIST_OVER does.
        adapter.setLoadStatus(LoadStatus.INIT_OVER);
        assertTrue(adapter.isLoadOver);
    }

    @Test
    public void initClearsTheDataAndStartsLoading() {
        StringAdapter adapter = new StringAdapter();
        adapter.updateList(Arrays.asList("a"));
        // Data and the over flag are set first so the checks below show INIT resetting both.
        adapter.setLoadStatus(LoadStatus.LIST_OVER);

        adapter.setLoadStatus(LoadStatus.INIT);

        assertEquals(0, adapter.getData().size());
        assertTrue(adapter.isLoading);
        assertFalse(adapter.isLoadOver);
    }

    @Test
    public void nullOrShorterListsReplaceTheDataAtOnce() {
        StringAdapter adapter = new StringAdapter();
        // Seeded straight into dataList to start at three items, without going through updateList.
        adapter.dataList = new ArrayList<>(Arrays.asList("a", "b", "c"));

        adapter.updateList(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), adapter.getData());

        // A null list counts as empty.
        adapter.updateList(null);
        assertEquals(0, adapter.getData().size());
    }

    @Test
    public void longerListIsDiffedInTheBackgroundAndAppliedOnTheMainThread() throws Exception {
        StringAdapter adapter = new StringAdapter();
        adapter.dataList = new ArrayList<>(Arrays.asList("a"));

        // One item to two is longer, so this takes the background path, and getData is checked
        // only after the worker is drained and the main looper idled.
        adapter.updateList(Arrays.asList("a", "b"));
        // wait for the worker to post the result, then run the main looper
        ListExecutor.getWorkerExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("a", "b"), adapter.getData());
    }

    @Test
    public void initIsNotUndoneByTheDiffOfAnEarlierList() throws Exception {
        StringAdapter adapter = new StringAdapter();

        adapter.updateList(Arrays.asList("a", "b"));
        // INIT comes while the diff for a, b may still be pending on the worker.
        adapter.setLoadStatus(LoadStatus.INIT);
        ListExecutor.getWorkerExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertEquals(0, adapter.getData().size());
    }
}
