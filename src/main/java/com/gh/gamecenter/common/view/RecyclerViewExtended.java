package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the download manager list; layouts and bindings name it, and callers use it as
 * a plain RecyclerView.
 */
public class RecyclerViewExtended extends RecyclerView {

    public RecyclerViewExtended(Context context) {
        super(context);
    }

    public RecyclerViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
