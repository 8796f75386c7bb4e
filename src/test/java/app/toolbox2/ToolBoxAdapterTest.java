/*
 * Builds a ToolBoxAdapter over ten blank tools with a plain Application, binds the row at position
 * 3 as the footer and clicks it. An observer records every changed position and adds inserted
 * counts to a running row total. This lets the test check that the footer's row now holds a tool
 * and the remaining tools arrive as insertions.
 */
package app.toolbox2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.entity.ToolBoxEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolBoxAdapterTest {

    @Test
    public void footerClickShowsEveryToolInPlaceOfTheFooter() {
        Application app = RuntimeEnvironment.getApplication();
        List<ToolBoxEntity> tools = new ArrayList<>();
        for (int i = 0; i < 10; i++) tools.add(new ToolBoxEntity());
        ToolBoxAdapter adapter = new ToolBoxAdapter(app, "Game", tools);
        // A one-element array, so the anonymous observer can update it; it starts at the collapsed
        // count, and the insertions must bring it to exactly 10.
        int[] rows = {adapter.getItemCount()};
        Set<Integer> changed = new HashSet<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { for (int i = start; i < start + count; i++) changed.add(i); }
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
        });
        // The holder is created with the view type of position 3, the footer's position in the
        // collapsed list.
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(3));
        adapter.onBindViewHolder(footer, 3);

        footer.itemView.performClick();

        assertEquals(10, adapter.getItemCount());
        assertEquals(10, rows[0]);
        // Position 3 is reported as changed rather than removed, so the footer's row is reused for
        // a tool.
        assertTrue(changed.contains(3));
    }
}
