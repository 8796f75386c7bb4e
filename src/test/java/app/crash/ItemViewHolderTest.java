/*
 * Checks the click path of a list-row holder. With a callback, onClick hands it the clicked view,
 * the holder's adapter position and the bound item. Built without a callback, a click adds nothing
 * and does not throw.
 */
package app.crash;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui.events.ViewEventCallback;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class ItemViewHolderTest {

    @Test
    public void aClickHandsTheItemToTheCallbackAndAMissingCallbackIsSwallowed() {
        View row = new View(RuntimeEnvironment.getApplication());
        List<Object> events = new ArrayList<>();
        ViewEventCallback callback = new ViewEventCallback() {
            @Override
            public <T> void onViewEvent(View view, int what, T obj) {
                events.add(view);
                events.add(what);
                events.add(obj);
            }
        };

        // The empty braces create an anonymous subclass of the holder.
        new ItemViewHolder<String>(row, "game-1", callback) { }.onClick(row);
        // an unbound holder has no adapter position
        assertEquals(List.of(row, RecyclerView.NO_POSITION, "game-1"), events);

        // The same click, this time on a holder built without a callback.
        new ItemViewHolder<String>(row) { }.onClick(row);
        // The list still has exactly the three entries from the first click, so the second click
        // reached no callback.
        assertEquals(3, events.size());
    }
}
