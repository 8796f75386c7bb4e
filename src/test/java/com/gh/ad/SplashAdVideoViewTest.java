/*
 * Feeds a surface-available event and then a video-size change to a new SplashAdVideoView that has
 * a recording play-start callback. It flushes the light-weight io executor with an empty task and
 * expects exactly one start.
 */
package com.gh.ad;

import static org.junit.Assert.assertEquals;

import core.AppExecutors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashAdVideoViewTest {

    @Test
    public void surfaceThenVideoSizeReportOneStart() throws Exception {
        SplashAdVideoView view = new SplashAdVideoView(RuntimeEnvironment.getApplication());
        List<Double> starts = new CopyOnWriteArrayList<>();
        // The callback is a Kotlin function type seen from Java, so it must return Unit.INSTANCE.
        view.setOnPlayStartAction(cacheSize -> {
            starts.add(cacheSize);
            return Unit.INSTANCE;
        });

        // A null surface is enough here, since only the event order matters.
        view.onSurfaceAvailable(null);
        view.onVideoSizeChanged();
        // the start callbacks run on the light-weight io thread, one task after another
        AppExecutors.lightWeightIoExecutor().submit(() -> { }).get();

        // Two events arrived, but only one start must be reported.
        assertEquals(1, starts.size());
    }
}
