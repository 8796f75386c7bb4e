/*
 * Builds a RecyclerView with OffsetLinearLayoutManager and a fixed-height adapter under
 * Robolectric, sizes it to 100 by 300 pixels by hand, scrolls 250 pixels, forces a second layout
 * pass and checks the first visible position, the computed offset and the height the manager
 * recorded for row 0.
 */
package com.gh.gamecenter.common.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scroll offset is the height of the rows above the first visible one plus how far that row is
 * scrolled past its top, also after a layout pass made while scrolled down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OffsetLinearLayoutManagerTest {

    // Row 0 is 200px tall, every other row 100px.
    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare View; its height comes only from the layout params set when it is
            // bound.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Row 0 gets 200px and the rest 100px, which the offset arithmetic below depends on.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, position == 0 ? 200 : 100));
        }

        @Override
        public int getItemCount() {
            // Twenty rows make 200 + 19 × 100 = 2100px, well over the 300px viewport, so a 250px
            // scroll is not clamped.
            return 20;
        }
    }

    /**
     * Measures with exact specs and lays out at 100 by 300 by hand, as the list is in no window.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 300);
    }

    @Test
    public void theOffsetStaysRightAfterALayoutPassWhileScrolled() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        OffsetLinearLayoutManager manager = new OffsetLinearLayoutManager(context);
        list.setLayoutManager(manager);
        list.setAdapter(new RowAdapter());
        layOut(list);

        // 250px passes row 0 (0 to 200) and goes 50px into row 1, so the expected offset is 200 +
        // 50 = 250.
        list.scrollBy(0, 250);
        list.requestLayout();
        layOut(list);

        assertEquals(1, manager.findFirstVisibleItemPosition());
        assertEquals(250, list.computeVerticalScrollOffset());
        // The height recorded for row 0 must still be 200 after the relayout.
        assertEquals(Integer.valueOf(200), manager.getOffsets().get(0));
    }
}
