/*
 * Caps a scroll view's height at mMaxHeight, taken from the maxHeight attribute or a 240dp default
 * passed through DisplayUtils.dpToPx. The constructors only set the cap; onMeasure applies it by
 * rewriting the height spec before the normal ScrollView measurement.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.gh.gamecenter.R;

import com.gh.common.util.DisplayUtils;

public class LimitHeightScrollView extends ScrollView {

    /**
     * Height cap in pixels, read at every measure, so a new value applies on the next measure
     * pass.
     */
    public int mMaxHeight;

    public LimitHeightScrollView(Context context) {
        super(context);
        // Built in code there are no attributes, so the default cap is used.
        mMaxHeight = DisplayUtils.dpToPx(getContext(), 240.0F);
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LimitHeightScrollView);
            mMaxHeight = ta.getDimensionPixelSize(R.styleable.LimitHeightScrollView_maxHeight, DisplayUtils.dpToPx(getContext(), 240.0F));
            ta.recycle();
        } else {
            mMaxHeight = DisplayUtils.dpToPx(getContext(), 240.0F);
        }
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LimitHeightScrollView);
            mMaxHeight = ta.getDimensionPixelSize(R.styleable.LimitHeightScrollView_maxHeight, DisplayUtils.dpToPx(getContext(), 240.0F));
            ta.recycle();
        } else {
            mMaxHeight = DisplayUtils.dpToPx(getContext(), 240.0F);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only the size is clamped, and the parent's mode is kept, except that UNSPECIFIED becomes
        // AT_MOST mMaxHeight. For example, AT_MOST 600px with
        // a 480px cap becomes AT_MOST 480px.
        if (mode == MeasureSpec.EXACTLY) {
            // EXACTLY is clamped too: EXACTLY 700px with a 480px cap becomes EXACTLY 480px.
            height = height > mMaxHeight ? mMaxHeight : height;
        }
        // This runs before the AT_MOST check, which then leaves the height at the cap.
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }
        if (mode == MeasureSpec.AT_MOST) {
            height = height > mMaxHeight ? mMaxHeight : height;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
