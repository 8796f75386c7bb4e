package com.gh.gamecenter.feature.exposure;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.exposure2.ExposureEventListProvider;

import java.util.List;

import annotations3.l_2;
import annotations3.m_2;

/**
 * Card that supplies several exposure events at once. getExposureDataAt checks the list interface
 * before getExposureEvent, so the null returned there is never used for this view.
 */
public final class ExposurableCardView extends CardView implements ExposureEventListProvider {
    @m_2
    public List<ExposureEvent> exposureEventList;

    public ExposurableCardView(@l_2 Context context) {
        this(context, null);
    }

    public ExposurableCardView(@l_2 Context context, @m_2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposurableCardView(@l_2 Context context,
                               @m_2 AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public @m_2 ExposureEvent getExposureEvent() {
        return null;
    }

    @Override
    public @m_2 List<ExposureEvent> getExposureEvents() {
        // A null list is returned unchanged and gives no entries for this view. Otherwise
        // getFreshExposureEvent runs on each entry before the list is returned.
        if (this.exposureEventList != null) {
            for (ExposureEvent entity : this.exposureEventList) {
                entity.getFreshExposureEvent();
            }
        }
        return this.exposureEventList;
    }

    public final void setExposureEventList(@l_2 List<ExposureEvent> exposureEventList) {
        this.exposureEventList = exposureEventList;
    }
}
