/*
 * ViewDragHelper moves the surface along the axis of dragEdge, between offset 0 (closed) and
 * openOffset (the bottom view's measured size, signed by the edge). Touches go to the helper.
 * Releases and open, close and openAndColse settle the surface with an animation stepped in
 * computeScroll. Every position change runs dispatchStatus, which maps the offset to Close, Middle
 * or Open and turns changes of lastStatus into listener calls.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout whose last child (the surface) can be dragged away from one edge to show the first child
 * (the bottom view) lying under it at that edge. Letting go past half of the bottom view's size,
 * or flinging towards the open side, opens it; otherwise it closes. Listeners hear the start of
 * opening and closing, every move, the release and the open and closed ends.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The side the bottom view lies against; Left and Right drag horizontally, Top and Bottom
     * vertically.
     */
    public enum DragEdge {
        Left, Right, Top, Bottom
    }

    /**
     * Close at offset 0, Open at the full drag distance, Middle anywhere between.
     */
    public enum Status {
        Close, Middle, Open
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        /**
         * Offsets of the surface from its resting place at the padding, sent after the status
         * callbacks for the same move.
         */
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        /**
         * Called before the layout decides whether to open or close.
         */
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /**
     * Built in the constructor with DragCallback; it decides what is captured, clamps positions
     * and runs the settle animations.
     */
    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private DragEdge dragEdge = DragEdge.Right;
    private boolean swipeEnabled = true;
    /**
     * Last status reported to listeners. dispatchStatus compares against it, and onLayout uses it
     * to put an open surface back at the open offset.
     */
    private Status lastStatus = Status.Close;
    /**
     * Set by openAndColse so that reaching Open calls close(); close() clears it again, so the
     * bounce happens once.
     */
    private boolean closeWhenOpened;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        // The relayout moves the bottom view to the new edge.
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public View getSurfaceView() {
        // With a single child, that child is the surface and there is no bottom view.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) return Status.Close;
        // Offset on the drag axis only, measured from the padding where a closed surface rests.
        int offset = isHorizontal() ? surface.getLeft() - getPaddingLeft() : surface.getTop() - getPaddingTop();
        if (offset == 0) return Status.Close;
        // Open only once the offset reaches the full drag distance: with a 120 px drag distance,
        // an offset of -60 gives Middle.
        return Math.abs(offset) >= getDragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        smoothSlideTo(true);
    }

    public void close() {
        closeWhenOpened = false;
        smoothSlideTo(false);
    }

    /**
     * Opens the layout and closes it again once it is open, showing that the row can be swiped.
     */
    public void openAndColse() {
        closeWhenOpened = true;
        smoothSlideTo(true);
    }

    private void smoothSlideTo(boolean open) {
        View surface = getSurfaceView();
        if (surface == null) return;
        int left = getPaddingLeft() + (open && isHorizontal() ? openOffset() : 0);
        int top = getPaddingTop() + (open && !isHorizontal() ? openOffset() : 0);
        // smoothSlideViewTo returns false when the surface is already at the target, so no
        // position change will follow; dispatchStatus is called here so listeners still hear the
        // end.
        if (dragHelper.smoothSlideViewTo(surface, left, top)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dispatchStatus();
        }
    }

    private boolean isHorizontal() {
        return dragEdge == DragEdge.Left || dragEdge == DragEdge.Right;
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        if (bottom != null) {
            int size = isHorizontal() ? bottom.getMeasuredWidth() : bottom.getMeasuredHeight();
            // A bottom view not yet measured (size 0) falls back to the layout's own width or
            // height.
            if (size > 0) return size;
        }
        return isHorizontal() ? getWidth() : getHeight();
    }

    /** Surface offset when open: dragging from the left or top moves it forward, else back. */
    private int openOffset() {
        // Drag edge Right with a 120 px bottom view gives -120: the surface slides left to uncover
        // the bottom view at the right edge.
        return dragEdge == DragEdge.Left || dragEdge == DragEdge.Top ? getDragDistance() : -getDragDistance();
    }

    private int clampOffset(int offset) {
        int open = openOffset();
        // Keeps the offset between 0 and the open offset, whatever its sign. With open -120, an
        // offset of 30 becomes 0 and -200 becomes -120.
        return Math.max(Math.min(0, open), Math.min(Math.max(0, open), offset));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts every child, the surface included, back at its resting place; the
        // status saved here is used below to move an open surface back.
        Status status = lastStatus;
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int height = bottomView.getMeasuredHeight();
            int l = getPaddingLeft();
            int t = getPaddingTop();
            // The bottom view sits against the drag edge: Right and Bottom align it to the far
            // side, Left and Top keep it at the padding.
            if (dragEdge == DragEdge.Right) l = getWidth() - getPaddingRight() - width;
            if (dragEdge == DragEdge.Bottom) t = getHeight() - getPaddingBottom() - height;
            bottomView.layout(l, t, l + width, t + height);
        }
        View surface = getSurfaceView();
        // Only a fully open surface is restored; one caught in Middle is left at the closed
        // position after a relayout.
        if (surface != null && status == Status.Open) {
            if (isHorizontal()) {
                surface.offsetLeftAndRight(openOffset());
            } else {
                surface.offsetTopAndBottom(openOffset());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disabled swiping, a disabled view or no children leave the touches to the children.
        if (!swipeEnabled || !isEnabled() || getSurfaceView() == null) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || !isEnabled() || getSurfaceView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Claims the event so that the layout keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Steps a settle started by smoothSlideTo or onViewReleased; each step moves the surface
        // and calls onViewPositionChanged.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Tells the listeners when the surface has left or reached either end. */
    private void dispatchStatus() {
        Status status = getOpenStatus();
        // Runs on every move, so most calls change nothing and return here.
        if (status == lastStatus) return;
        // Leaving an end: the end that was left decides whether this is a start of opening or of
        // closing.
        if (status == Status.Middle) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (lastStatus == Status.Close) {
                    listener.onStartOpen(this);
                } else {
                    listener.onStartClose(this);
                }
            }
        } else {
            if (lastStatus != Status.Middle) {
                // Jumped straight from one end to the other: report the start first.
                for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                    if (status == Status.Open) {
                        listener.onStartOpen(this);
                    } else {
                        listener.onStartClose(this);
                    }
                }
            }
            lastStatus = status;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (status == Status.Open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
            // The bounce of openAndColse; close() clears the flag, so this runs once per call.
            if (status == Status.Open && closeWhenOpened) {
                close();
            }
            return;
        }
        // Middle is recorded only after the start callbacks, which needed the end that was left.
        lastStatus = status;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the surface can be dragged; the bottom view stays in place.
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The helper checks touch slop only on an axis whose range is above 0, so a drag
            // starts only along the drag edge's axis.
            return isHorizontal() ? getDragDistance() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return isHorizontal() ? 0 : getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The cross axis stays pinned at the padding; the drag axis is limited through
            // clampOffset.
            return getPaddingLeft() + (isHorizontal() ? clampOffset(left - getPaddingLeft()) : 0);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return getPaddingTop() + (isHorizontal() ? 0 : clampOffset(top - getPaddingTop()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Status is updated before onUpdate, so listeners hear a start or an end before the
            // move that caused it.
            dispatchStatus();
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onUpdate(SwipeLayout.this, left - getPaddingLeft(), top - getPaddingTop());
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int offset = isHorizontal() ? releasedChild.getLeft() - getPaddingLeft() : releasedChild.getTop() - getPaddingTop();
            float velocity = isHorizontal() ? xvel : yvel;
            int open = openOffset();
            // A fling counts only above the helper's minimum velocity. Its direction decides: the
            // open offset's sign opens, the opposite sign closes.
            boolean flingOpen = Math.abs(velocity) > dragHelper.getMinVelocity() && Math.signum(velocity) == Math.signum(open);
            boolean flingClose = Math.abs(velocity) > dragHelper.getMinVelocity() && Math.signum(velocity) == -Math.signum(open);
            // Without a fling, more than half the drag distance opens: with open -120, an offset
            // of -70 opens and -50 closes.
            boolean shouldOpen = flingOpen || (!flingClose && Math.abs(offset) > Math.abs(open) / 2);
            int left = getPaddingLeft() + (shouldOpen && isHorizontal() ? open : 0);
            int top = getPaddingTop() + (shouldOpen && !isHorizontal() ? open : 0);
            // False means the surface already sits at the target, so no move will call
            // dispatchStatus; it is called here instead.
            if (dragHelper.settleCapturedViewAt(left, top)) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            } else {
                dispatchStatus();
            }
        }
    }
}
