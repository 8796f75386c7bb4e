/*
 * Checks that GameCollectionCoverAdapter.setData tells its observers enough to keep a row count
 * right. The observer mirrors a list: a full change re-reads getItemCount, inserts add and
 * removals subtract. Setting three covers, then one, then null must give 3, 1 and 0.
 */
package app.gamecollection;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.entity.GameCollectionCoverEntity;

import java.util.Arrays;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameCollectionCoverAdapterTest {

    @Test
    public void loadedAndShortenedCoverListsReachTheList() {
        Application app = RuntimeEnvironment.getApplication();
        GameCollectionCoverAdapter adapter = new GameCollectionCoverAdapter(app, cover -> Unit.INSTANCE);
        // Rows as a list that follows the adapter's notifications counts them.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // A full refresh reads the real count, so any mix of refresh and range events yields
            // the right total.
            @Override public void onChanged() { rows[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { rows[0] -= count; }
        });

        adapter.setData(Arrays.asList(new GameCollectionCoverEntity("1", "a.png"), new GameCollectionCoverEntity("2", "b.png"),
                new GameCollectionCoverEntity("3", "c.png")));
        assertEquals(3, rows[0]);
        // Going from three covers to one must report the removal of two rows, or a full refresh.
        adapter.setData(Arrays.asList(new GameCollectionCoverEntity("1", "a.png")));
        assertEquals(1, rows[0]);
        // null is treated as an empty list, leaving 0 rows.
        adapter.setData(null);
        assertEquals(0, rows[0]);
    }
}
