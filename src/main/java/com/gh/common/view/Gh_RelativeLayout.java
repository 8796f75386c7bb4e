/*
 * Relative layout that reports single taps to an optional listener without taking touches away
 * from its children. Every touch event first goes through a GestureDetector and then through
 * normal dispatch, so children still receive it.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class Gh_RelativeLayout extends RelativeLayout {

    private GestureDetector mGestureDetector;

    public Gh_RelativeLayout(Context context) {
        this(context, null);
    }

    public Gh_RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        // The detector's result is ignored, and dispatch returns whatever normal handling returns.
        return super.dispatchTouchEvent(ev);
    }

    private OnSingleTapListener listener;

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.listener = listener;
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }
}
