/*
 * Adds nothing to RecyclerView: each of its three constructors only passes the context, the
 * attributes and the default style on, so it lays out and scrolls as its layout manager decides.
 */
package com.gh.gamecenter.common.view.vertical_recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView of the vertical pages (video stream); it pages through a PagerLayoutManager. */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
