package app.exposure2;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import annotations3.Nullable;

/**
 * Implemented by items that can report an exposure event, or null.
 */
public interface ExposureEventProvider {
    @Nullable
    ExposureEvent getExposureEvent();
}
