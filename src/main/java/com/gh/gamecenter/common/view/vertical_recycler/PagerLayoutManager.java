package com.gh.gamecenter.common.view.vertical_recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that shows one item a page: a PagerSnapHelper settles every fling on one
 * item, and an OnViewPagerListener hears of the first page, of pages leaving and of the page settled.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private boolean initNotified;
    // Sign of the last scroll step: 0 or more went forward (to later items).
    private int lastDelta;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    /** Whether the last scroll went forward, to later items. */
    public boolean isScrollForward() {
        return lastDelta >= 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View view = snapHelper.findSnapView(this);
        if (view == null) return;
        int position = getPosition(view);
        listener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (listener != null && !initNotified) {
            initNotified = true;
            listener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (listener != null) {
            listener.onPageRelease(isScrollForward(), getPosition(view));
        }
    }
}
