/*
 * Posts an "EB_SCROLLING" type-change event on the default EventBus each time the RecyclerView it
 * is attached to starts a scroll gesture.
 */
package com.gh.gamecenter.gamedetail.fuli;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.eventbus.EBTypeChange;

import org.greenrobot.eventbus.EventBus;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 1 is RecyclerView's dragging state, so settling and idle post nothing.
        if (newState == 1) {
            EventBus.getDefault().post(new EBTypeChange("EB_SCROLLING", 0));
        }

    }
}
