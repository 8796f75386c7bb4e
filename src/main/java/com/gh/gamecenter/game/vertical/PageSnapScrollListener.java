/*
 * Reports page changes for a RecyclerView that PageSnapHelper snaps. On each scroll state change
 * it takes the position of the helper's snap view and divides it by the helper's span count. It
 * calls the callback only when scrolling is idle and that page differs from the last page it
 * reported.
 */
package com.gh.gamecenter.game.vertical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PageSnapScrollListener extends RecyclerView.OnScrollListener {
    @NotNull
    public final PageSnapHelper snapHelper;
    @NotNull
    public final Function1<Integer, Unit> pageChangeCallback;
    public int currentPage;

    public PageSnapScrollListener(@NotNull PageSnapHelper snapHelper, @NotNull Function1<? super Integer, Unit> onPageChangeListener) {

        this.snapHelper = snapHelper;
        this.pageChangeCallback = (Function1<Integer, Unit>) onPageChangeListener;
        // Starts at -1, below any page computed from a non-negative position, so the first idle
        // report goes through.
        this.currentPage = -1;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View centerView = snapHelper.findSnapView(layoutManager);
        int newPage;
        if (centerView != null && layoutManager != null) {
            int position = layoutManager.getPosition(centerView);
            // Integer division gives the page, e.g. position 7 with a span count of 3 gives page
            // 2; no snap view or no layout manager gives page 0.
            newPage = (int) Math.ceil(position / this.snapHelper.getSpanCount());
        } else {
            newPage = 0;
        }
        // State 0 is RecyclerView's idle state, so pages computed while dragging or settling are
        // not reported.
        if (newState == 0 && currentPage != newPage) {
            currentPage = newPage;
            pageChangeCallback.invoke(newPage);
        }
    }
}
