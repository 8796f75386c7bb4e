/*
 * Keeps an AutoScrollViewPager at a fixed ratio: one side comes from the parent's measure spec,
 * and the other is that size times mScale. The two-argument constructor reads the ratio and the
 * measuring side from the ScaleView attributes. The one-argument constructor keeps a ratio of 1
 * based on width.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.gh.gamecenter.R;

public class ScaleAutoScrollViewPager extends AutoScrollViewPager {
    /**
     * 按宽度还是高度测量
     */
    private boolean mMeasureByHeight = false;
    private float mScale = 1f;

    public ScaleAutoScrollViewPager(Context context) {
        super(context);
    }

    public ScaleAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        // Any nonzero direction measures from the height.
        int direction = arr.getInt(1, 0);
        mScale = arr.getFloat(0, mScale);
        if (direction != 0) {
            mMeasureByHeight = true;
        }
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scaled size is passed to super as exact specs so the pages are measured at it.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mMeasureByHeight) {
            // Example: a height of 200 with mScale 1.5 gives a width of 300.
            widthSize = (int) (heightSize * mScale);
        } else {
            // Example: a width of 1080 with mScale 0.5 gives a height of 540; an unspecified width
            // of 0 gives 0.
            heightSize = (int) (widthSize * mScale);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

}
