/*
 * Lets an item supply a nullable list of exposure events besides one event.
 */
package app.exposure2;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ExposureEventListProvider extends ExposureEventProvider {
    @Nullable
    List<ExposureEvent> getExposureEvents();
}
