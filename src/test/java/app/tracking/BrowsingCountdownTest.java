/*
 * Runs ExtensionsKt.startCountdown on a lifecycle owner already in the RESUMED state. Each tick
 * value and each finish call is recorded in the two fields, and the Robolectric main looper is
 * advanced to drive the timer. With 2 seconds, half a second in gives only the tick 2; three more
 * seconds give 1 and 0 and one finish. With 0, two seconds pass with no tick and no finish.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The browsing task countdown: one tick a second down to 0, then the finish callback once; no
 * count, no callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowsingCountdownTest {

    private final List<Integer> ticks = new ArrayList<>();
    private int finished;

    /**
     * A bare owner whose registry is moved straight to RESUMED, so the countdown sees an active
     * lifecycle without any activity.
     */
    private LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    private void start(int seconds) {
        // Kotlin function types called from Java must return Unit.INSTANCE, so both lambdas end
        // with it.
        ExtensionsKt.startCountdown(resumedOwner(), seconds, value -> {
            ticks.add(value);
            return Unit.INSTANCE;
        }, () -> {
            finished++;
            return Unit.INSTANCE;
        });
    }

    @Test
    public void countsDownEachSecondThenFinishesOnce() {
        start(2);
        // Half a second in, only the starting value has been sent and the finish callback has not
        // run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(List.of(2), ticks);
        assertEquals(0, finished);

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three more seconds bring the count to 0, and the finish count shows the callback ran
        // once.
        assertEquals(List.of(2, 1, 0), ticks);
        assertEquals(1, finished);
    }

    @Test
    public void nothingToCountGivesNoCallbacks() {
        start(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(List.of(), ticks);
        assertEquals(0, finished);
    }
}
