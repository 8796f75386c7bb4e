/*
 * Data observer that RecyclerViewExposureHelper registers on its adapter in its constructor. It
 * turns each content change into one of two outcomes. If the adapter is empty, every reported
 * exposure is cleared. Otherwise a one-shot global layout listener is added, and that listener
 * requests a refresh once the new layout is done. Each change adds its own listener, and each
 * listener removes itself after it fires.
 */
package com.gh.gamecenter.feature.exposure;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every adapter change notification shown here is routed to onChanged().
 */
public final class ExposureAdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Read only for getItemCount; it must be the same adapter this observer is registered on.
     */
    public final RecyclerView.Adapter<?> adapter;
    public final RecyclerViewExposureHelper helper;

    public ExposureAdapterObserver(RecyclerView.Adapter<?> adapter,
                                   RecyclerViewExposureHelper helper) {
        this.adapter = adapter;
        this.helper = helper;
    }


    @Override
    public void onChanged() {
        // When adapter.getItemCount() returns 0, exposures are cleared at once and no layout listener is
        // added.
        if (this.adapter.getItemCount() == 0) {
            RecyclerViewExposureHelper.clearExposureOf(this.helper);
            return;
        }
        // The check is deferred to the next layout pass because item views for the changed
        // positions are not laid out yet, so an immediate check would read the old views.
        RecyclerViewExposureHelper.getRecyclerView(this.helper).getViewTreeObserver().addOnGlobalLayoutListener(
                new ExposureLayoutListener(this.helper));

    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
