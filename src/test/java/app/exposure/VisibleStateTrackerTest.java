/*
 * Checks VisibleStateTracker's stream. Equal states in a row are dropped before the seen callback,
 * and only the last state of a quick burst reaches delivery once the debounce time has passed.
 * After dispose, further emits are no longer delivered.
 */
package app.exposure;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class VisibleStateTrackerTest {

    @Test
    public void repeatsAreSkippedAndOnlyTheLastStateOfABurstIsDelivered() throws Exception {
        List<VisibleStateTracker.VisibleState> seen = new CopyOnWriteArrayList<>();
        List<VisibleStateTracker.VisibleState> delivered = new CopyOnWriteArrayList<>();
        // Arguments are passed as the delivery callback, an error callback and a callback for each
        // distinct state; copy-on-write lists because they are filled from scheduler threads and
        // read here.
        VisibleStateTracker tracker = new VisibleStateTracker(delivered::add, error -> { }, seen::add);

        // the subscription is made on the io scheduler; let it settle before emitting
        Thread.sleep(100);
        VisibleStateTracker.VisibleState first = new VisibleStateTracker.VisibleState(0, 3);
        VisibleStateTracker.VisibleState second = new VisibleStateTracker.VisibleState(2, 5);
        tracker.emit(first);
        // An equal but separate instance of first; its absence from seen shows repeats are
        // compared by value, not identity.
        tracker.emit(new VisibleStateTracker.VisibleState(0, 3));
        tracker.emit(second);
        // Polls up to 200 times 10 ms for the first delivery, then waits one more debounce period
        // so any later delivery would show up.
        for (int i = 0; i < 200 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(VisibleStateTracker.debounceMillis);

        assertEquals(Arrays.asList(first, second), seen);
        assertEquals(Collections.singletonList(second), delivered);

        tracker.dispose();
        // Emitted after dispose; the extra 100 ms beyond the debounce gives a delivery time to
        // arrive if the subscription were still live.
        tracker.emit(first);
        Thread.sleep(VisibleStateTracker.debounceMillis + 100);
        assertEquals(Collections.singletonList(second), delivered);
    }
}
