/*
 * Receives exposure events either one at a time or as a whole list in a single call.
 */
package app.navigation;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

public interface ExposureListener {
    void onExposure(@org.jetbrains.annotations.NotNull ExposureEvent exposureEvent);

    void onExposureBatch(@org.jetbrains.annotations.NotNull List<ExposureEvent> list);
}
