/*
 * CardView that serves as an ExposureEventListProvider, so RecyclerViewExposureHelper can collect
 * several exposure events from a single card. Callers fill it with setExposureEventList, and the
 * helper reads that list through getExposureEvents once the card is visible enough. The
 * single-event accessor is not used for this card, because getExposureDataAt checks for list
 * providers first.
 */
package com.gh.gamecenter.feature.exposure;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.exposure2.ExposureEventListProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExposurableCardView extends CardView implements ExposureEventListProvider {
    @Nullable
    public List<ExposureEvent> exposureEventList;

    public ExposurableCardView(@NotNull Context context) {
        this(context, null);
    }

    public ExposurableCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposurableCardView(@NotNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public @Nullable ExposureEvent getExposureEvent() {
        // Always null; a list provider is asked for getExposureEvents instead, so this value is
        // never read by getExposureDataAt.
        return null;
    }

    @Override
    public @Nullable List<ExposureEvent> getExposureEvents() {
        // getFreshExposureEvent is invoked on each entry, and then the same list object is
        // returned; a null list yields null, which getExposureDataAt skips.
        if (this.exposureEventList != null) {
            for (ExposureEvent entity : this.exposureEventList) {
                entity.getFreshExposureEvent();
            }
        }
        return this.exposureEventList;
    }

    public final void setExposureEventList(@NotNull List<ExposureEvent> exposureEventList) {
        this.exposureEventList = exposureEventList;
    }
}
