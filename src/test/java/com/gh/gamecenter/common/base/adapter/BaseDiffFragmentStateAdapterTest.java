/*
 * Checks that the diff-based fragment page adapter reports a reordered list as a move and keys
 * each page by its item. A host fragment is attached first, because the adapter is built from a
 * fragment. An observer records each move the adapter announces. Submitting two items and then the
 * same two items swapped should give a single move and an id taken from the item's hash.
 */
package com.gh.gamecenter.common.base.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDiffFragmentStateAdapterTest {

    @Test
    public void aReorderedListMovesThePages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // Each item gets a fresh empty fragment; the tests look only at change events and ids.
        BaseDiffFragmentStateAdapter<String> adapter = new BaseDiffFragmentStateAdapter<String>(host) {
            @Nullable
            @Override
            public Fragment createItemFragment(@Nullable String item, int position) {
                return new Fragment();
            }
        };
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                events.add("moved " + fromPosition + " to " + toPosition);
            }
        });
        // The first submit fills an empty list and so produces inserts, which the observer ignores
        // because only onItemRangeMoved is recorded.
        adapter.submitList(List.of("a", "b"));

        // Swapping two items takes one move: moving "a" from position 0 to position 1 turns [a, b]
        // into [b, a].
        adapter.submitList(List.of("b", "a"));

        assertEquals(List.of("moved 0 to 1"), events);
        // Item ids follow the item's hashCode, so after the swap position 0 reports the id of "b".
        assertEquals("b".hashCode(), adapter.getItemId(0));
    }
}
