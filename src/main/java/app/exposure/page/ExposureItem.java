/*
 * Contract for list items that carry exposure tracking data: a single event, a list of events and
 * an integer offset, each readable and writable.
 */
package app.exposure.page;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface ExposureItem {
    @Nullable
    ArrayList<ExposureEvent> getExposureEvents();

    void setExposureEvents(@Nullable ArrayList<ExposureEvent> arrayList);

    void setOffset(int i);

    @Nullable
    ExposureEvent getExposureEvent();

    void setExposureEvent(@Nullable ExposureEvent exposureEvent);

    int getOffset();
}
