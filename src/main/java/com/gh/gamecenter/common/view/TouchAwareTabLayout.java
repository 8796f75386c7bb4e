/*
 * Records whether a touch-down reached this TabLayout. The flag is set when a down event is
 * dispatched, and consumeTouchDown reads and clears it, so a caller can check once whether a
 * finger went down since its last check.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchAwareTabLayout extends TabLayout {
    public boolean touchDown;

    // returns whether a touch went down since the last call and clears the flag
    public final boolean consumeTouchDown() {
        boolean touchDown = this.touchDown;
        this.touchDown = false;
        return touchDown;
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent event) {
        // Set before calling super, so the down is recorded even when a tab or child consumes it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        }
        return super.dispatchTouchEvent(event);
    }

    public TouchAwareTabLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAwareTabLayout(@NotNull Context context) {
        this(context, null);
    }
}
