/*
 * Drives the banner controller with a hand-made LifecycleOwner and a bare RecyclerView. pass moves
 * the main looper's clock, and each advance is counted through the controller's callback into
 * pages. Most steps move time just under and then just over 3.5 s, which pins the interval. The
 * lifecycle callbacks are called directly, in resume, attach, drag, idle, pause, resume, destroy
 * order.
 */
package com.gh.gamecenter.home.custom;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/**
 * The home page's sliding banners advance every 3.5 s while their page is resumed and shown; a
 * drag holds them and idling restarts a full interval; pausing stops them and after the page is
 * destroyed they never start again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerInRecyclerControllerTest {

    /**
     * Exists only to be handed to the lifecycle callbacks; its registry is never moved through
     * states.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };
    /**
     * Incremented only by the controller's callback, so it counts the advances exactly.
     */
    private int pages;

    private void pass(long millis) {
        // Moves the looper's fake clock forward and runs every task due within that time, so
        // delayed posts fire without real waiting.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void advancesOnlyWhileResumedAndIdle() {
        // The callback is a Kotlin function returning Unit, hence the explicit return of
        // Unit.INSTANCE.
        BannerInRecyclerController controller = new BannerInRecyclerController(() -> { pages++; return kotlin.Unit.INSTANCE; });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());

        controller.onResume(owner);
        pass(4000);
        assertEquals("not attached yet", 0, pages);

        controller.attach(list);
        controller.maybeStartAutoScroll();
        // 3400 ms then 200 more brackets the 3500 ms interval: no advance after 3400, one by 3600.
        pass(3400);
        assertEquals(0, pages);
        pass(200);
        assertEquals(1, pages);
        // 7100 ms have passed since the start, which is past the second advance at 7000 but short
        // of a third.
        pass(3500);
        assertEquals("one advance an interval, however often it is started", 2, pages);

        controller.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        pass(5000);
        assertEquals(2, pages);
        controller.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // Idling restarts a full interval counted from the idle call: nothing at 3400 ms, one
        // advance by 3600.
        pass(3400);
        assertEquals(2, pages);
        pass(200);
        assertEquals(3, pages);

        controller.onPause(owner);
        pass(8000);
        assertEquals(3, pages);
        controller.onResume(owner);
        pass(3600);
        assertEquals(4, pages);

        controller.onDestroy(owner);
        // Resuming after destroy must not restart the timer, as the count staying at 4 over 8 s
        // shows.
        controller.onResume(owner);
        pass(8000);
        assertEquals(4, pages);
    }
}
