/*
 * Lays out as a LinearLayout whose measured height is capped at maxHeight. onMeasure measures
 * every child with the parent's own specs and counts each child's height plus its vertical
 * margins. It sums these when vertical and takes the largest when horizontal, then clamps the
 * result. setLimitHeight changes the cap and requests a new layout pass.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.common.R;

import com.gh.common.util.DisplayUtils;

public class LimitHeightLinearLayout extends LinearLayout {
    /**
     * Cap in pixels, defaulting to 240dp. Only the two-argument constructor reads it from XML.
     */
    public int maxHeight;

    public LimitHeightLinearLayout(Context context) {
        super(context);
        maxHeight = DisplayUtils.dp2px(getContext(), 240.0F);
    }

    public LimitHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads maxHeight from the LimitHeightScrollView styleable, falling back to 240dp when
            // it is absent.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LimitHeightScrollView);
            maxHeight = t.getDimensionPixelSize(R.styleable.LimitHeightScrollView_maxHeight, DisplayUtils.dp2px(getContext(), 240.0F));
            t.recycle();
        } else maxHeight = DisplayUtils.dp2px(getContext(), 240.0F);
    }

    public LimitHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = DisplayUtils.dp2px(getContext(), 240.0F);
    }

    public final int measureChildHeight(View child, int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        // The cast holds for LinearLayout children, whose LayoutParams extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int totalheight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        return totalheight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = 0;
        if (getOrientation() == LinearLayout.VERTICAL) {
            for (int i = 0; i < getChildCount(); i++) {
                // Vertical children stack, so their heights add up. For example, 200 + 150 + 20 of
                // margins gives 370px; with a 480px cap (240dp at 2x) that stays 370, while a
                // total of 600 would be clamped to 480.
                height += measureChildHeight(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                int childHeight = measureChildHeight(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
                // Horizontal children sit side by side, so only the tallest counts.
                if (childHeight > height) height = childHeight;
            }
        }
        height = Math.min(height, maxHeight);
        // The clamped height keeps the mode of the height spec this layout received.
        int actualMeasureSpec = MeasureSpec.makeMeasureSpec(height, specMode);
        setMeasuredDimension(widthMeasureSpec, actualMeasureSpec);
    }

    public void setLimitHeight(int limitHeight) {
        maxHeight = limitHeight;
        requestLayout();
    }
}
