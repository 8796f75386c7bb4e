/*
 * Lets an item supply one exposure event, or null.
 */
package app.exposure2;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.Nullable;

public interface ExposureEventProvider {
    @Nullable
    ExposureEvent getExposureEvent();
}
