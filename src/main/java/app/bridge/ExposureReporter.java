/*
 * Passes exposure events to the shared ExposureManager queue, one event at a time or a whole list
 * in a single call.
 */
package app.bridge;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.exposure.ExposureManager;
import app.navigation.ExposureListener;

import java.util.List;

@com.therouter.inject.ServiceProvider
public final class ExposureReporter implements ExposureListener {
    @Override
    public void onExposure(@org.jetbrains.annotations.NotNull ExposureEvent exposureEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exposureEvent, "exposureEvent");
        ExposureManager.instance.enqueue(exposureEvent);
    }

    @Override
    public void onExposureBatch(@org.jetbrains.annotations.NotNull List<ExposureEvent> exposureEventList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exposureEventList, "exposureEventList");
        // The list goes to enqueueAll as one call instead of being enqueued event by event.
        ExposureManager.instance.enqueueAll(exposureEventList);
    }
}
