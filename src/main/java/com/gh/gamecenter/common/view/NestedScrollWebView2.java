package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Web view of the in-app browser. Nested scrolling with the page around it is off until it is
 * forced on (forceEnableNestedScroll, or the page itself through setNestedScrollingEnabled).
 * Horizontal drags go to the surrounding pager unless enableHorizontalScrollDispatch keeps them
 * in the page. An OnScrollChangedListener hears every scroll of the page.
 */
public class NestedScrollWebView2 extends NestedScrollWebView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t);
    }

    private OnScrollChangedListener onScrollChangedListener;
    private boolean horizontalScrollDispatch;
    private float downX;
    private float downY;

    public NestedScrollWebView2(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NestedScrollWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public void enableHorizontalScrollDispatch() {
        horizontalScrollDispatch = true;
    }

    public void forceEnableNestedScroll() {
        setNestedScrollingEnabled(true);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !horizontalScrollDispatch
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // A mostly horizontal drag is left to the parent, such as a view pager.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t);
        }
    }
}
