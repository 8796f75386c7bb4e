/*
 * RichEditor that takes part in nested scrolling as a child, delegating every NestedScrollingChild
 * method to a NestedScrollingChildHelper. onTouchEvent starts a vertical nested scroll on a down
 * event, offers each move delta to the parent before and after the editor's share, and stops the
 * nested scroll on up, cancel or a second pointer. State shared across events is the last touch y,
 * the accumulated window offset, whether the parent currently owns the drag, and two scratch
 * arrays reused for consumed distances and window offsets.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedScrollRichEditor extends RichEditor implements NestedScrollingChild {
    public static final String TAG = NestedScrollRichEditor.class.getSimpleName();
    public final int[] consumedNested;
    public boolean isNestedDragging;
    public int lastTouchY;
    /**
     * Created in initNestedHelper, which every constructor calls; the delegating methods assume it
     * is set.
     */
    public NestedScrollingChildHelper nestedHelper;
    public final int[] offsetInWindow;
    /**
     * Sum of the window shifts reported by the parent during the current gesture, reset on each
     * down event.
     */
    public int totalScrollOffset;

    public NestedScrollRichEditor(Context context) {
        super(context);
        this.offsetInWindow = new int[2];
        this.consumedNested = new int[2];
        initNestedHelper();
    }

    public final void initNestedHelper() {
        // The helper must exist before setNestedScrollingEnabled, which delegates to it.
        this.nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.nestedHelper.isNestedScrollingEnabled();
    }

    // Offers vertical drags to the nested scrolling parent before the editor handles them.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Copy that is shifted by the window offsets and given to the editor on moves; it is
        // recycled on every return path.
        MotionEvent trackedEvent = MotionEvent.obtain(motionEvent);
        int action = MotionEventCompat.getActionMasked(motionEvent);
        boolean handled = false;
        if (action == 0) {
            this.totalScrollOffset = 0;
        }
        int eventY = (int) motionEvent.getY();
        // Shifts the incoming event by the accumulated offset; this shifted event is what up,
        // cancel and pointer-down pass to the editor.
        motionEvent.offsetLocation(0.0f, this.totalScrollOffset);
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Positive when the finger moves up. Example: last y 500 and event y 480 give
                    // 20; if the parent consumes 12 in pre-scroll, 8 remains.
                    int deltaY = this.lastTouchY - eventY;
                    if (dispatchNestedPreScroll(0, deltaY, this.consumedNested, this.offsetInWindow)) {
                        deltaY -= this.consumedNested[1];
                        trackedEvent.offsetLocation(0.0f, this.offsetInWindow[1]);
                        this.totalScrollOffset += this.offsetInWindow[1];
                    }
                    int scrollY = getScrollY();
                    // Subtracting the parent's shift keeps the next delta in the view's moved
                    // coordinates.
                    this.lastTouchY = eventY - this.offsetInWindow[1];
                    // Scroll below 0 is clamped; with scrollY 0 and deltaY -8 the new value stays
                    // 0, so 0 is reported as consumed and -8 as unconsumed.
                    int newScrollY = Math.max(0, scrollY + deltaY);
                    int unconsumedY = deltaY - (newScrollY - scrollY);
                    if (dispatchNestedScroll(0, newScrollY - scrollY, 0, unconsumedY, this.offsetInWindow)) {
                        this.lastTouchY -= this.offsetInWindow[1];
                        trackedEvent.offsetLocation(0.0f, this.offsetInWindow[1]);
                        this.totalScrollOffset += this.offsetInWindow[1];
                    }
                    if (this.consumedNested[1] != 0 || this.offsetInWindow[1] != 0) {
                        // lastTouchY - eventY reflects the window shifts from this move. Once the
                        // parent has moved the view by 10 px or more, a cancel event (action 3)
                        // makes the editor drop its own gesture, only once per nested drag.
                        if (Math.abs(this.lastTouchY - eventY) >= 10 && !this.isNestedDragging) {
                            this.isNestedDragging = true;
                            MotionEvent cancelEvent = MotionEvent.obtain(0L, 0L, 3, 0.0f, 0.0f, 0);
                            super.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                    } else {
                        // When the parent stops taking part, the editor is restarted with the
                        // tracked event relabeled as a down (action 0).
                        if (this.isNestedDragging) {
                            this.isNestedDragging = false;
                            trackedEvent.setAction(0);
                            super.onTouchEvent(trackedEvent);
                        } else {
                            handled = super.onTouchEvent(trackedEvent);
                        }
                        trackedEvent.recycle();
                        return handled;
                    }
                    trackedEvent.recycle();
                    return handled;
                } else if (action != 3 && action != 5) {
                    trackedEvent.recycle();
                    return handled;
                }
            }
            stopNestedScroll();
            handled = super.onTouchEvent(motionEvent);
        } else {
            this.lastTouchY = eventY;
            // 2 is the vertical scroll axis.
            startNestedScroll(2);
            handled = super.onTouchEvent(motionEvent);
            // Cleared after the editor handles the down, so a new gesture starts without parent
            // ownership.
            this.isNestedDragging = false;
        }
        trackedEvent.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedHelper.stopNestedScroll();
    }

    public NestedScrollRichEditor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.offsetInWindow = new int[2];
        this.consumedNested = new int[2];
        initNestedHelper();
    }

    public NestedScrollRichEditor(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.offsetInWindow = new int[2];
        this.consumedNested = new int[2];
        initNestedHelper();
    }
}
