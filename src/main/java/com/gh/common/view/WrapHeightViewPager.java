/*
 * Makes a ViewPager as tall as its tallest child. onMeasure measures each child with an unbounded
 * height, takes the maximum, and passes it to the superclass as an exact height.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WrapHeightViewPager extends ViewPager {

    public WrapHeightViewPager(@NonNull Context context) {
        this(context, null);
    }

    public WrapHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When bit 2 of mask is set, attrs is replaced with null.
     */
    public WrapHeightViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = 0;
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height rather than one
            // clipped by the parent.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            max = height > max ? height : max;
        }

        // For example, children of 300 and 450 px give an exact height of 450. With no children,
        // or all children at 0 px, the original height spec is kept.
        heightMeasureSpec = max == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
