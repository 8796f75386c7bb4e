package com.gh.common.exposure;

import static org.junit.Assert.assertEquals;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A range counts once the list rests on it; the same range twice in a row counts once, until a pause.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExposureTrackerTest {
    private final TestScheduler time = new TestScheduler();
    private final List<ExposureTracker.VisibleRange> seen = new ArrayList<>();
    private final List<ExposureTracker.VisibleRange> filtered = new ArrayList<>();
    private ExposureTracker tracker;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        tracker = new ExposureTracker(seen::add, Throwable::printStackTrace, range -> {
            filtered.add(range);
            return kotlin.Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void restingRangeIsExposedOnceUntilPaused() {
        tracker.onScroll(new ExposureTracker.VisibleRange(0, 3));
        tracker.onScroll(new ExposureTracker.VisibleRange(1, 4));
        time.advanceTimeBy(ExposureTracker.THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(1, seen.size());
        assertEquals(new ExposureTracker.VisibleRange(1, 4), seen.get(0));
        assertEquals(seen, filtered);

        tracker.onScroll(new ExposureTracker.VisibleRange(1, 4));
        time.advanceTimeBy(ExposureTracker.THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(1, seen.size());

        tracker.onPaused();
        tracker.onScroll(new ExposureTracker.VisibleRange(1, 4));
        time.advanceTimeBy(ExposureTracker.THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(2, seen.size());
    }
}
