/*
 * Checks how DiffFragmentStateAdapter.submitList reports changes to its observers. Pages are
 * id:content strings, and a subclass treats two pages as the same item when the parts before the
 * colon match, leaving isContentSame as the adapter has it. An observer logs each range event. A
 * content change must give one change event, and a reorder must give one move.
 */
package app.fragments;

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

/**
 * submitList diffs pages by identity (isItemSame) first, then by content (isContentSame).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiffFragmentStateAdapterTest {

    @Test
    public void aPageWhoseContentChangedIsUpdatedInPlace() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // The adapter is built on a fragment, so a host fragment is added and committed at once
        // first.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // Pages are "id:content"; the id names the page.
        DiffFragmentStateAdapter<String> adapter = new DiffFragmentStateAdapter<String>(host) {
            @Override
            public boolean isItemSame(@Nullable String oldItem, @Nullable String newItem) {
                // split(":")[0] takes the id; "a:1" and "a:2" both give a, so they count as one
                // page.
                return oldItem.split(":")[0].equals(newItem.split(":")[0]);
            }

            @Nullable
            @Override
            public Fragment newFragment(@Nullable String item, int index) {
                // Each page is a blank fragment, since the test only watches adapter events.
                return new Fragment();
            }
        };
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                events.add("changed " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                events.add("moved " + fromPosition + " " + toPosition);
            }
        });
        // The first list logs nothing here: the observer records none of the events it produces,
        // as the next assertion shows.
        adapter.submitList(List.of("a:1", "b:1"));

        // a:1 to a:2 is the same page with new content, so position 0 is reported changed; b:1 is
        // unchanged and gives no event.
        adapter.submitList(List.of("a:2", "b:1"));
        assertEquals(List.of("changed 0"), events);

        // A reorder of the same pages moves them.
        adapter.submitList(List.of("b:1", "a:2"));
        // Swapping a:2 and b:1 is logged as a single move from 0 to 1, with no change event
        // because both contents match.
        assertEquals(List.of("changed 0", "moved 0 1"), events);
    }
}
