package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that draws its children in reverse order, so where children overlap (such as a row
 * of avatars with negative margins) the first child is drawn on top.
 */
public class CustomOrderDrawChildLinearLayout extends LinearLayout {

    public CustomOrderDrawChildLinearLayout(Context context) {
        this(context, null);
    }

    public CustomOrderDrawChildLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return childCount - 1 - drawingPosition;
    }
}
