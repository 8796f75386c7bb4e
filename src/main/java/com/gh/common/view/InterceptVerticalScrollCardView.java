/*
 * CardView that passes a touch gesture to its children only while the gesture's total horizontal
 * travel is at least its total vertical travel. Each down event resets the running totals and the
 * last position. Every later event adds the absolute x and y moves since the previous event before
 * the comparison is made.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterceptVerticalScrollCardView extends CardView {
    /**
     * Last pointer position seen, used to compute the per-event movement added to totalDx and
     * totalDy.
     */
    public float lastX;
    public float lastY;
    public float totalDx;
    public float totalDy;

    @JvmOverloads
    public InterceptVerticalScrollCardView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public InterceptVerticalScrollCardView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Stops handling a gesture once it has moved more vertically than horizontally.
    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        boolean dispatchTouchEvent;
        // Action 0 is ACTION_DOWN; it is always forwarded so children can start the gesture.
        if (ev.getAction() == 0) {
            this.totalDx = 0.0f;
            this.totalDy = 0.0f;
            this.lastX = ev.getX();
            this.lastY = ev.getY();
            return super.dispatchTouchEvent(ev);
        }
        // Totals add absolute steps, so back-and-forth movement still counts. Example: steps of
        // (5, 2) then (1, 6) give totalDx 6 and totalDy 8, so the check below refuses the event.
        this.totalDx += Math.abs(ev.getX() - this.lastX);
        this.totalDy += Math.abs(ev.getY() - this.lastY);
        this.lastX = ev.getX();
        this.lastY = ev.getY();
        // A tie counts as horizontal. While vertical leads, every event is refused; a final up or
        // cancel is passed to children as a cancel so they can reset.
        if (this.totalDx < this.totalDy) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            // Returning false reports the event as not handled; a later event where horizontal
            // travel has caught up is forwarded again.
            dispatchTouchEvent = false;
        } else {
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    @JvmOverloads
    public InterceptVerticalScrollCardView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public InterceptVerticalScrollCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
