package app.bridge;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.exposure.ExposureManager;
import app.navigation.ExposureListener;

import java.util.List;

@s60.j_2
public final class ExposureReporter implements ExposureListener {
    @Override
    public void onExposure(@sj0.l_2 ExposureEvent exposureEvent) {
        zb0.l0_2.p(exposureEvent, "exposureEvent");
        // Single events and whole lists both go to ExposureManager. A list is handed over in one
        // call.
        ExposureManager.Companion.enqueue(exposureEvent);
    }

    @Override
    public void onExposureBatch(@sj0.l_2 List<ExposureEvent> exposureEventList) {
        zb0.l0_2.p(exposureEventList, "exposureEventList");
        ExposureManager.Companion.enqueueAll(exposureEventList);
    }
}
