/*
 * Callback given an event, its position and whether it is now exposed.
 */
package app.exposure2;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;

public interface ExposureStateChangeListener {
    void onExposureStateChanged(@NotNull ExposureEvent event, int position, boolean exposed);
}
