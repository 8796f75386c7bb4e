/*
 * Checks that clearSelection from the view-all state notifies a RecyclerView observer in step with
 * the adapter's real item count. The observer keeps its own running count from the notifications
 * it gets, and the test compares that count with getItemCount afterwards.
 */
package follow.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.entity.FollowUserEntity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowedHeaderAdapterTest {

    @Test
    public void clearingFromTheViewAllStateTellsTheListTheViewAllItemWent() {
        Application app = RuntimeEnvironment.getApplication();
        FollowedHeaderAdapter adapter = new FollowedHeaderAdapter(app, new FollowedHeaderAdapter.Listener() {
            @Override public void onViewAll() {}
            @Override public void onItemClick(int position) {}
        });
        // Two users are submitted with -1 as the second argument.
        adapter.submitList(Arrays.asList(new FollowUserEntity(), new FollowUserEntity()), -1);
        // A one-element array lets the anonymous observer change the count.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // onChanged reads the count again, while range inserts and removes adjust it by their
            // size.
            @Override public void onChanged() { rows[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { rows[0] -= count; }
        });

        adapter.clearSelection();

        assertEquals(2, adapter.getItemCount());
        // A matching count of 2 means every row the clear removed or added was reported.
        assertEquals(2, rows[0]);
    }
}
