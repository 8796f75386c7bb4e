/*
 * The scale starts at 1 and is kept unless XML sets fractionValue, so a layout without it is
 * measured square. onMeasure replaces one measure spec with an exact size derived from the other
 * before FrameLayout measures.
 */
package com.fenvifen.view.scale;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;

/**
 * A FrameLayout whose height follows its width by the ScaleView fraction (or its width follows its
 * height when measureBy is nonzero), as com.gh.common.view.ScaleAutoScrollViewPager measures.
 */
public class ScaleFrameLayout extends FrameLayout {

    private boolean measureByHeight = false;

    private float scale = 1f;

    public ScaleFrameLayout(Context context) {
        super(context);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        scale = arr.getFloat(R.styleable.ScaleView_fractionValue, scale);
        // Any nonzero measureBy switches to height-driven sizing; zero or an absent attribute
        // keeps width-driven sizing.
        measureByHeight = arr.getInt(R.styleable.ScaleView_measureBy, 0) != 0;
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureByHeight) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Example: a height of 400 with scale 0.5 gives an exact width of 200; the int cast
            // truncates, so a height of 401 also gives 200.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * scale), MeasureSpec.EXACTLY);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The derived height is EXACTLY, so children are measured against it whatever height
            // the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
