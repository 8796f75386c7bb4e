/*
 * Flattens an exposure event and its attached trace into one list: first the trace events, then a
 * shallow copy of the event whose trace is reset to an empty list.
 */
package app.exposure;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ExposureEventSplitter {
    @NotNull
    public static final ExposureEventSplitter instance = new ExposureEventSplitter();

    @NotNull
    public final List<ExposureEvent> split(@Nullable ExposureEvent exposureEvent) {
        List splitList = new ArrayList();
        // A null input yields an empty list. An event with a null trace yields a list holding just
        // its copy.
        if (exposureEvent != null) {
            ExposureEvent mainEvent = exposureEvent.shallowCopy();
            if (mainEvent.getETrace() == null) {
                splitList.add(mainEvent);
            } else {
                List<ExposureEvent> eTrace = mainEvent.getETrace();
                Intrinsics.checkNotNull(eTrace);
                splitList.addAll(eTrace);
                splitList.add(instance.clearTrace(mainEvent));
            }
        }
        return splitList;
    }

    public final ExposureEvent clearTrace(ExposureEvent event) {
        // An empty list rather than null, so buildParams later writes "[]" for e-traces instead of
        // an empty string.
        event.setETrace(new ArrayList());
        return event;
    }
}
