/*
 * Limits a RecyclerView's height by replacing the parent's height spec with AT_MOST maxHeight
 * whenever maxHeight is positive. The value comes from the maxHeight attribute in the XML
 * constructors.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;

public final class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(@NotNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // The current value, 0, is the fallback, so a missing attribute leaves the limit off.
        maxHeight = array.getLayoutDimension(
                R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int maxSpec = heightSpec;
        // Non-positive values keep the parent's spec, including the match_parent and wrap_content
        // constants that getLayoutDimension can return.
        if (maxHeight > 0) {
            maxSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, maxSpec);
    }
}
