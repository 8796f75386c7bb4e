package app.navigation;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

/**
 * Exposure events are delivered one at a time or as a list.
 */
public interface ExposureListener {
    void onExposure(@sj0.l_2 ExposureEvent exposureEvent);

    void onExposureBatch(@sj0.l_2 List<ExposureEvent> list);
}
