/*
 * Covers two pieces of exposure tracking: ExposureTracker, whose timing is driven by the
 * computation scheduler, and the listeners that compute a visible range from a RecyclerView. Rx
 * scheduler hooks send computation work to a TestScheduler, so time only moves when the test
 * advances it. The same hooks make main-thread work run at once on the trampoline. The grid tests
 * lay out a fixed 300 by 250 list of twelve 100-pixel rows in three columns. They then check the
 * first and last visible positions each listener reports.
 */
package com.gh.common.exposure;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.exposure.ExposureListener;
import app.exposure.ExposureLookup;
import app.exposure.VisibleStateTracker;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A range counts once the list rests on it; the same range twice in a row counts once, until a pause.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExposureTrackerTest {
    /**
     * Virtual clock that setUp installs as the computation scheduler. No throttled range is
     * emitted until advanceTimeBy moves it.
     */
    private final TestScheduler time = new TestScheduler();
    /**
     * Ranges passed to the tracker's first callback. The test expects filtered, fed by the third
     * callback, to receive the same ranges in the same order.
     */
    private final List<ExposureTracker.VisibleRange> seen = new ArrayList<>();
    private final List<ExposureTracker.VisibleRange> filtered = new ArrayList<>();
    private ExposureTracker tracker;

    @Before
    public void setUp() {
        // The hooks are set before the tracker is constructed, so any scheduler it takes at
        // construction is already the test's.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each reported range goes to seen, errors are printed, and the Kotlin function gets the
        // same range and must return Unit when written in Java.
        tracker = new ExposureTracker(seen::add, Throwable::printStackTrace, range -> {
            filtered.add(range);
            return kotlin.Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        // Resetting the plugins keeps the virtual clock and the trampoline from reaching other
        // tests in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void restingRangeIsExposedOnceUntilPaused() {
        // Trace: (0,3) and then (1,4) arrive within one throttle window. After the window only
        // (1,4) is reported, so the window keeps the latest range.
        tracker.onScroll(new ExposureTracker.VisibleRange(0, 3));
        tracker.onScroll(new ExposureTracker.VisibleRange(1, 4));
        time.advanceTimeBy(ExposureTracker.THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(1, seen.size());
        assertEquals(new ExposureTracker.VisibleRange(1, 4), seen.get(0));
        assertEquals(seen, filtered);

        // The same range again in a new window is not reported, because it equals the last one
        // reported.
        tracker.onScroll(new ExposureTracker.VisibleRange(1, 4));
        time.advanceTimeBy(ExposureTracker.THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(1, seen.size());

        // After onPaused the same (1,4) counts again, so the pause clears the memory of the last
        // range.
        tracker.onPaused();
        tracker.onScroll(new ExposureTracker.VisibleRange(1, 4));
        time.advanceTimeBy(ExposureTracker.THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(2, seen.size());
    }

    @Test
    public void aThreeColumnStaggeredGridExposesAllItsVisibleItems() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // Three 100 px columns span the 300 px width. With 100 px rows in a 250 px height, rows 0
        // and 1 show in full and row 2 in part.
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 12;
            }
        });
        // Measuring and laying out by hand gives the list laid-out children without a window,
        // which the visible-range computation reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 250);
        // Both lookups return null, because only the visible range is asserted, not any events.
        ExposureListener listener = new ExposureListener(new Fragment(), new ExposureLookup() {
            @Override
            public com.gh.gamecenter.feature.exposure.ExposureEvent findEvent(int i) {
                return null;
            }

            @Override
            public List<com.gh.gamecenter.feature.exposure.ExposureEvent> findEventList(int i) {
                return null;
            }
        });

        // Calling onScrolled directly with dy 10 makes the listener compute the range from the
        // current layout; the list itself does not move.
        listener.onScrolled(list, 0, 10);

        // three rows of three are on screen, from item 0 to item 8
        assertEquals(new VisibleStateTracker.VisibleState(0, 8), listener.getVisibleRange());
    }

    @Test
    public void aStaggeredGridRangeEndsAtTheLastItemOfAnySpan() {
        RecyclerView list = threeColumnGrid();
        // The same check for the listener in com.gh.common.exposure, which takes an IExposable and
        // reports an ExposureTracker.VisibleRange instead of a VisibleState.
        com.gh.common.exposure.ExposureListener listener = new com.gh.common.exposure.ExposureListener(new Fragment(), new IExposable() {
            @Override
            public com.gh.gamecenter.feature.exposure.ExposureEvent getExposureEvent(int position) {
                return null;
            }

            @Override
            public List<com.gh.gamecenter.feature.exposure.ExposureEvent> getExposureEvents(int position) {
                return null;
            }
        });

        listener.onScrolled(list, 0, 10);

        // the spans end at items 6, 7 and 8; the range runs to the last of them
        assertEquals(new ExposureTracker.VisibleRange(0, 8), listener.getVisibleRange());
    }

    /**
     * Builds the same laid-out 12-item, three-column grid at 300 by 250 px that the staggered-grid
     * test above sets up inline.
     */
    private static RecyclerView threeColumnGrid() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 12;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 250);
        return list;
    }
}
