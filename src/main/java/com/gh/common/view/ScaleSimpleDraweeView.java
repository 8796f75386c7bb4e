/*
 * Sizes a SimpleDraweeView to a fixed ratio by taking one side from the parent's spec and
 * multiplying it by mFraction to get the other. The attribute constructors call init, which reads
 * the ratio and the measuring side from the ScaleView attributes. The context-only constructor
 * skips init, which leaves a square sized from the width.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class ScaleSimpleDraweeView extends SimpleDraweeView {
    /**
     * 按宽度还是高度测量
     */
    private boolean mMeasureByHeight = false;

    private float mFraction = 1f;

    public ScaleSimpleDraweeView(Context context) {
        super(context);
    }

    public void init(Context context, AttributeSet Attrs) {
        TypedArray arr = context.obtainStyledAttributes(Attrs, R.styleable.ScaleView);
        int direction = arr.getInt(1, 0);
        mFraction = arr.getFloat(0, mFraction);
        // Any nonzero direction switches to measuring from the height; init is public, so calling
        // it again re-reads the attributes.
        if (direction != 0) {
            mMeasureByHeight = true;
        }
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec modes are ignored and super.onMeasure is not called, so the size never depends on
        // the image or on wrap_content.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mMeasureByHeight) {
            // Example: a height of 300 with mFraction 0.75 gives a width of 225.
            setMeasuredDimension((int) (heightSize * mFraction), heightSize);
        } else {
            setMeasuredDimension(widthSize, (int) (widthSize * mFraction));
        }
    }

    public ScaleSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScaleSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ScaleSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

}
