package app.exposure.page;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;

import annotations3.m_2;

/**
 * Exposure tracking data carried by a list item: a single event, a list of events and an offset.
 */
public interface ExposureItem {
    @m_2
    ArrayList<ExposureEvent> getExposureEvents();

    void setExposureEvents(@m_2 ArrayList<ExposureEvent> arrayList);

    void setOffset(int i);

    @m_2
    ExposureEvent getExposureEvent();

    void setExposureEvent(@m_2 ExposureEvent exposureEvent);

    int getOffset();
}
