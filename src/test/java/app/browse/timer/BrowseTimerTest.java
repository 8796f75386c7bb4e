/*
 * Tests the browse timers on Robolectric's main looper, whose clock moves only when the test idles
 * it. A core timer calls its start callback once its delay has passed after start(), and on stop()
 * reports a result only if that start happened; a duration of zero or less starts at once. The
 * value timer also waits for its first value before starting and reports the latest value at stop.
 * Both lists are fields so the callbacks set up by the helper can record into them.
 */
package app.browse.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// a plain Application until com.fenrovio.assistant.HaloApp enters the build
@Config(application = android.app.Application.class)
public class BrowseTimerTest {

    private final List<Long> results = new ArrayList<>();
    private final List<String> starts = new ArrayList<>();

    /**
     * Builds a timer whose start callback records a marker and whose result callback records the
     * reported milliseconds.
     */
    private TimerCore core(long duration) {
        TimerCore timer = new TimerCore();
        timer.setDuration(duration);
        timer.setOnStart(() -> { starts.add("start"); return Unit.INSTANCE; });
        timer.setOnResult(millis -> { results.add(millis); return Unit.INSTANCE; });
        return timer;
    }

    @Test
    public void stopBeforeTheDelayReportsNothing() {
        TimerCore timer = core(3000L);
        timer.start();
        // Advances the clock to 1 ms short of the 3000 ms delay, so the start callback must not
        // have fired yet.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        timer.stop();
        // Idling well past the delay after stop() shows that stopping also cancelled the pending
        // start, not just the result.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, starts.size());
        assertEquals(0, results.size());
    }

    @Test
    public void stopAfterTheDelayReportsOnce() {
        TimerCore timer = core(3000L);
        timer.start();
        // Exactly 3000 ms is enough for the start to fire.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(1, starts.size());
        timer.stop();
        // A second stop adds no second result.
        timer.stop();
        assertEquals(1, results.size());
        // Only a non-negative duration is checked, since the exact count depends on the clock
        // readings taken inside the timer.
        assertTrue(results.get(0) >= 0L);
    }

    @Test
    public void nonPositiveDurationStartsAtOnce() {
        // No looper time passes here, so the start callback must run inside start() itself.
        TimerCore timer = core(0L);
        timer.start();
        assertEquals(1, starts.size());
    }

    @Test
    public void valueTimerWaitsForTheFirstValueAndReportsTheValueAtStop() {
        List<String> started = new ArrayList<>();
        List<String> reported = new ArrayList<>();
        ValueBrowseTimer<String> timer = new ValueBrowseTimer<>();
        timer.setDuration(0L);
        timer.setOnStart(value -> { started.add(value); return Unit.INSTANCE; });
        timer.setOnResult((value, millis) -> { reported.add(value); return Unit.INSTANCE; });

        // Even with zero delay the value timer does not start before it has a value.
        timer.start();
        assertEquals(0, started.size());
        timer.setValue("a");
        // Only the first value triggers the start; later values are kept without starting again.
        timer.setValue("b");
        assertEquals(List.of("a"), started);
        timer.stop();
        // The result carries the value held at stop time, "b", not the value it started with.
        assertEquals(List.of("b"), reported);
    }
}
