/*
 * Lookup contract that returns one exposure event or a list of events for an int key. Either
 * result may be null.
 */
package app.exposure;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ExposureLookup {
    @Nullable
    ExposureEvent findEvent(int i);

    @Nullable
    List<ExposureEvent> findEventList(int i);
}
