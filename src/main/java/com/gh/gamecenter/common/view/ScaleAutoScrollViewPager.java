/*
 * An auto-scrolling ViewPager whose size is derived from one side. By default the height is the
 * measured width times fraction; with measureBy set to any non-zero value, the width is the height
 * times fraction instead. Both values come from the ScaleView styleable, and the one-argument
 * constructor keeps width-driven scaling with fraction 1, which gives a square.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.gh.gamecenter.R;

public class ScaleAutoScrollViewPager extends AutoScrollViewPager {
    public boolean measureByHeight = false;
    public float fraction = 1;

    public ScaleAutoScrollViewPager(Context context) {
        super(context);
    }

    public ScaleAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        int measureBy = typedArray.getInt(R.styleable.ScaleView_measureBy, 0);
        fraction = typedArray.getFloat(R.styleable.ScaleView_fractionValue, fraction);
        if (measureBy != 0) {
            measureByHeight = true;
        }
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scaled size is passed to super as exact specs so the pages are measured at it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (measureByHeight) {
            // Height 600 with fraction 1.5 gives width 900; the incoming spec modes are dropped
            // and only their sizes are used.
            width = (int) (height * fraction);
        } else {
            // Width 1080 with fraction 0.5 gives height 540.
            height = (int) (width * fraction);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
