/*
 * Puts a SubjectTypeAdapter of three type names in a RecyclerView with a linear layout and no item
 * animator. It lays the list out at a fixed size so holders exist, then clicks the second tab. The
 * listener must receive that tab's name. After another layout pass the selection must have moved
 * from tab 0 to tab 1, with tab 1's text white.
 */
package com.gh.gamecenter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class SubjectTypeAdapterTest {

    /**
     * A fixed 480 x 800 px measure and layout creates and binds the holders. It runs again after
     * the click, so the rebound holders show the new selection.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Casts the holder at that position; for a position that isn't laid out the holder is null and
     * this throws.
     */
    private static TextView tab(RecyclerView list, int position) {
        return ((SubjectTypeAdapter.GameTypeViewHolder) list.findViewHolderForAdapterPosition(position)).textView;
    }

    @Test
    public void aTappedTypeReachesTheListenerAndMovesTheHighlightOffTheDefaultTab() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> picked = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // With no animator, the next layout binds the final state directly.
        list.setItemAnimator(null);
        list.setAdapter(new SubjectTypeAdapter(context, picked::add, List.of("全部", "RPG", "Puzzle")));
        layOut(list);
        assertTrue(tab(list, 0).isSelected());
        assertFalse(tab(list, 1).isSelected());

        tab(list, 1).performClick();
        layOut(list);

        assertEquals(List.of("RPG"), picked);
        assertFalse(tab(list, 0).isSelected());
        assertTrue(tab(list, 1).isSelected());
        assertEquals(0xFFFFFFFF, tab(list, 1).getCurrentTextColor());
        assertFalse(tab(list, 2).isSelected());
    }
}
