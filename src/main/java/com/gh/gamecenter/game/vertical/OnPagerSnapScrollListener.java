/*
 * Reports page changes for a RecyclerView snapped by a SpanCountPagerSnapHelper. On each scroll
 * state change it turns the helper's snap view into a page index of spanCount items, and calls the
 * callback when scrolling goes idle on a new page.
 */
package com.gh.gamecenter.game.vertical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OnPagerSnapScrollListener extends RecyclerView.OnScrollListener {
    @NotNull
    public final SpanCountPagerSnapHelper snapHelper;
    @NotNull
    public final Function1<Integer, Unit> pageChangeListener;
    public int currentPage;

    public OnPagerSnapScrollListener(@NotNull SpanCountPagerSnapHelper snapHelper, @NotNull Function1<? super Integer, Unit> onPageChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
        Intrinsics.checkNotNullParameter(onPageChangeListener, "onPageChangeListener");
        this.snapHelper = snapHelper;
        this.pageChangeListener = (Function1) onPageChangeListener;
        // Starting at -1, which no computed page matches, makes the first idle state report its
        // page.
        this.currentPage = -1;
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        View snapView = this.snapHelper.findSnapView(lm);
        int page;
        if (snapView != null && lm != null) {
            // Integer division groups positions by spanCount: with spanCount 3, position 7 gives
            // page 2. With no snap view or layout manager, the page falls back to 0.
            page = (int) Math.ceil((double) (lm.getPosition(snapView) / this.snapHelper.getSpanCount()));
        } else {
            page = 0;
        }

        // State 0 is SCROLL_STATE_IDLE, so the callback fires only once the scroll settles, and
        // never twice in a row for one page.
        if (newState == 0 && this.currentPage != page) {
            this.currentPage = page;
            this.pageChangeListener.invoke(page);
        }

    }
}
