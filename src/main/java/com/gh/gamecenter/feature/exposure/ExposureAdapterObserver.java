package com.gh.gamecenter.feature.exposure;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every adapter change notification shown here is routed to a().
 */
public final class ExposureAdapterObserver extends RecyclerView.j_2 {
    public final RecyclerView.h_2<?> adapter;
    public final RecyclerViewExposureHelper helper;

    public ExposureAdapterObserver(RecyclerView.h_2<?> adapter,
                                   RecyclerViewExposureHelper helper) {
        this.adapter = adapter;
        this.helper = helper;
    }


    @Override
    public void a() {
        // When adapter.o() returns 0, exposures are cleared at once and no layout listener is
        // added.
        if (this.adapter.o() == 0) {
            RecyclerViewExposureHelper.clearExposureOf(this.helper);
            return;
        }
        // Each change adds a new listener. Several changes before one layout add several, and each
        // removes itself after its first call.
        RecyclerViewExposureHelper.getRecyclerView(this.helper).getViewTreeObserver().addOnGlobalLayoutListener(
                new ExposureLayoutListener(this.helper));

    }

    @Override
    public void f(int positionStart, int itemCount) {
        a();
    }

    @Override
    public void d(int positionStart, int itemCount) {
        a();
    }

    @Override
    public void b(int positionStart, int itemCount) {
        a();
    }

    @Override
    public void e(int fromPosition, int toPosition, int itemCount) {
        a();
    }
}
