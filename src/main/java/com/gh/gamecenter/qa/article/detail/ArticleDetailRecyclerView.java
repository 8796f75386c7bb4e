package com.gh.gamecenter.qa.article.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArticleDetailRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    public View nestedScrollTarget;

    // Bits in mask mark the arguments that take their default value.
    public ArticleDetailRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 turns attributeSet into null and bit 4 turns defStyleAttr into 0. For
        // example, mask 6 gives (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(View view, int dx, int dy, int[] consumed, int type) {
        // While the list can still move down, it takes the scroll itself.
        if (dy <= 0 || !canScrollVertically(1)) {
            onNestedPreScroll(view, dx, dy, consumed);
            return;
        }
        scrollBy(0, dy);
        // Reporting all of dy as used leaves nothing for the child, so the inner view stays put
        // until the list reaches its bottom.
        consumed[1] = dy;
    }

    @Override
    public void onNestedScroll(View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Upward scroll left over by the child is applied to the list.
        if (dyConsumed != 0 || dyUnconsumed >= 0) {
            onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        } else {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Only vertical nested scrolls are accepted. The target is recorded for a touch scroll and
        // cleared when a non-touch scroll stops, so it stays set through the fling that follows.
        boolean isVertical = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (isVertical) {
            if (type == ViewCompat.TYPE_TOUCH) {
                this.nestedScrollTarget = target;
            }
            // This stops the child's parent and the views above it from intercepting the touch
            // while the nested scroll runs.
            child.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return isVertical;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View view, int type) {
        onStopNestedScroll(view);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            this.nestedScrollTarget = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The super call runs first and its result is returned unchanged. Stopping the target's
        // scroll does not alter interception.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(e);
        View view = this.nestedScrollTarget;
        if (view != null) {
            // A new touch ends the target's non-touch nested scroll.
            ViewCompat.stopNestedScroll(view, ViewCompat.TYPE_NON_TOUCH);
        }
        return onInterceptTouchEvent;
    }

    @Override
    public boolean onNestedPreFling(View view, float velocityX, float velocityY) {
        return super.onNestedPreFling(view, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View view, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(view, velocityX, velocityY, consumed);
    }

    @JvmOverloads
    public ArticleDetailRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ArticleDetailRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public ArticleDetailRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
