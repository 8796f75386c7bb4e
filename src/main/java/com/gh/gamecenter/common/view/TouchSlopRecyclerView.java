/*
 * A RecyclerView that, when enabled, declines to intercept moves that have gone further sideways
 * than a slop distance from the down point. All other events go through RecyclerView's own
 * interception. The check is off by default, and the slop starts at the system's scaled touch
 * slop.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchSlopRecyclerView extends RecyclerView {
    public float lastTouchX;
    public boolean touchSlopEnabled;
    public int touchSlop;

    public final int getTouchSlop() {
        return touchSlop;
    }

    public final boolean getTouchSlopEnabled() {
        return touchSlopEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Only horizontal distance from the down point counts. With a slop of 8px, a down
                // at x 100 and a move to x 110 give 10, so interception is skipped and the move
                // stays with the child views.
                float abs = Math.abs(event.getX() - lastTouchX);
                // leave horizontal moves beyond the slop to the parent
                if (touchSlopEnabled && abs > touchSlop) {
                    return false;
                }
            }
        } else {
            // Recorded on each down; later moves are measured from here.
            lastTouchX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public final void setTouchSlopEnabled(boolean touchSlopEnabled) {
        this.touchSlopEnabled = touchSlopEnabled;
    }

    public TouchSlopRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Device-scaled slop in pixels; setTouchSlop replaces it, also in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TouchSlopRecyclerView(@NotNull Context context) {
        this(context, null);
    }
}
