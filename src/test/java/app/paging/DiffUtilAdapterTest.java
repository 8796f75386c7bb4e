/*
 * Checks how DiffUtilAdapter.updateData takes in a new list. A non-empty list is compared on
 * ListExecutors' comparator executor and applied only when the main looper runs. An empty list
 * clears the data at once. Each test waits for the comparator by queuing an empty task behind it,
 * then idles the main looper to apply any posted result. A clear that comes later must win over a
 * comparison that finishes after it.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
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
     * A minimal adapter whose item count follows getData(); views and binding do nothing, since
     * only the data list is checked.
     */
    static final class StringAdapter extends DiffUtilAdapter<String> {
        StringAdapter(Context context) {
            super(context);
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
            return getData().size();
        }
    }

    @Test
    public void updateTakesTheNewListOnTheMainThreadAfterTheComparison() throws Exception {
        StringAdapter adapter = new StringAdapter(RuntimeEnvironment.getApplication());
        adapter.updateData(Arrays.asList("a", "b"));
        // the comparator is a single thread: a task queued after the comparison ends after it
        ListExecutors.getComparatorExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
        // The comparison has finished but its result is not yet applied, so the data stays empty
        // until the main looper runs.
        assertTrue(adapter.getData().isEmpty());

        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("a", "b"), adapter.getData());
    }

    @Test
    public void clearIsNotUndoneByTheComparisonOfAnEarlierUpdate() throws Exception {
        StringAdapter adapter = new StringAdapter(RuntimeEnvironment.getApplication());
        adapter.updateData(Arrays.asList("a", "b"));
        // This empty update clears at once while the first comparison may still be running; that
        // comparison's result is posted later and must not bring "a" and "b" back.
        adapter.updateData(Collections.emptyList());
        ListExecutors.getComparatorExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);

        ShadowLooper.idleMainLooper();
        // Fails if the earlier comparison's posted result replaced the cleared list.
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void emptyUpdateClearsTheDataAtOnce() {
        StringAdapter adapter = new StringAdapter(RuntimeEnvironment.getApplication());
        // Starts from a non-empty mutable list, so the clear has something to remove.
        adapter.setData(new ArrayList<>(Arrays.asList("a")));
        adapter.updateData(Collections.emptyList());
        // No looper idling here: an empty list takes effect synchronously.
        assertTrue(adapter.getData().isEmpty());
    }
}
