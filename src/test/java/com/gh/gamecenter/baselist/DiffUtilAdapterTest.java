/*
 * Checks that an emptied DiffUtilAdapter stays empty when the diff of an earlier list finishes
 * later. Two updates are made back to back. An empty task is then run to completion on
 * ListExecutor's worker executor, and the main looper is idled so anything posted back runs before
 * the check.
 */
package com.gh.gamecenter.baselist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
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
public class DiffUtilAdapterTest {

    /**
     * A minimal adapter: empty views, nothing bound, and a count read from getItems.
     */
    private static class StringAdapter extends DiffUtilAdapter<String> {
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
            return getItems().size();
        }
    }

    @Test
    public void clearIsNotUndoneByTheDiffOfAnEarlierList() throws Exception {
        StringAdapter adapter = new StringAdapter();

        adapter.updateList(Arrays.asList("a", "b"));
        adapter.updateList(Collections.emptyList());
        // Waiting up to 5 s on an empty task submitted after both updates gives the worker time to
        // finish the earlier work before the looper is idled; a timeout throws.
        ListExecutor.getWorkerExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertTrue(adapter.getItems().isEmpty());
    }
}
