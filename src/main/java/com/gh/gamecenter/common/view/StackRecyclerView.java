package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView that keeps touch drags to itself unless they run mostly vertically. Every event
 * first forbids the parent from intercepting. ACTION_DOWN records the start point, and each
 * ACTION_MOVE compares vertical against horizontal travel from that point to decide whether the
 * parent may take over.
 */
public final class StackRecyclerView extends RecyclerView {

    /**
     * Touch position at the last ACTION_DOWN, in this view's coordinates.
     */
    public float touchStartX;

    public float touchStartY;
    public StackRecyclerView(@NotNull Context context) {
        super(context);
    }

    public StackRecyclerView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    public StackRecyclerView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        this.getParent().requestDisallowInterceptTouchEvent(true);

        if (ev.getAction() == 0) {
            this.touchStartX = ev.getX();
            this.touchStartY = ev.getY();
        } else if (ev.getAction() == 2) {
            // Hand mostly vertical drags back to the parent, keep the rest
            if (!(this.touchStartY - ev.getY() > Math.abs(this.touchStartX - ev.getX())) && !(ev.getY() - this.touchStartY > Math.abs(this.touchStartX - ev.getX()))) {
                // From (100, 100) to (130, 110), horizontal travel 30 beats vertical 10, so the
                // drag stays here. To (110, 130), vertical 30 exceeds 10 and the parent may
                // intercept. Equal travel in both directions also stays here, since the comparison
                // is strict.
                this.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return (super.dispatchTouchEvent(ev));
    }

}
