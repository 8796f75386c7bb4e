package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * RecyclerView of the download manager list; layouts and bindings name it, and callers use it as
 * a plain RecyclerView. A dispatch touch listener sees every touch before the list handles it.
 */
public class RecyclerViewExtended extends RecyclerView {

    private Function2<? super View, ? super MotionEvent, Unit> onDispatchTouchListener;

    public RecyclerViewExtended(Context context) {
        super(context);
    }

    public RecyclerViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDispatchTouchListener(Function2<? super View, ? super MotionEvent, Unit> listener) {
        onDispatchTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onDispatchTouchListener != null) {
            onDispatchTouchListener.invoke(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
