/*
 * LinearLayout whose measured height is capped at mLimitHeight. The cap defaults to 240dp
 * converted to pixels. Only the two-argument constructor can take it from the limitHeight XML
 * attribute, and setLimitHeight changes it at runtime and requests a new layout. Width measurement
 * passes through unchanged.
 */
package com.lg.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import app.ui.ScreenUtils;

public class LimitHeightLinearLayout extends LinearLayout {
  private int mLimitHeight;

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    // All three modes are covered, so the cap always applies; unspecified becomes at-most the limit.
    if (heightMode == MeasureSpec.UNSPECIFIED) {
      heightSize = mLimitHeight;
      heightMode = MeasureSpec.AT_MOST;
    } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
      // The mode is kept and only the size shrinks. Example: with a 600 px limit, EXACTLY 800
      // becomes EXACTLY 600, while AT_MOST 400 stays AT_MOST 400.
      heightSize = mLimitHeight < heightSize ? mLimitHeight : heightSize;
    }
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
  }

  public void setLimitHeight(int limitHeight) {
    mLimitHeight = limitHeight;
    // requestLayout makes the new cap apply on the next measure pass.
    requestLayout();
  }

  public LimitHeightLinearLayout(Context context) {
    super(context);
    mLimitHeight = ScreenUtils.dpToPx(getContext(), 240.0F);
  }

  public LimitHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    // This constructor reads no attributes, so mLimitHeight is the 240dp default until
    // setLimitHeight is called.
    super(context, attrs, defStyleAttr);
    mLimitHeight = ScreenUtils.dpToPx(getContext(), 240.0F);
  }

  public LimitHeightLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      // If the limitHeight attribute is missing, the 240dp default is used.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitHeightLinearLayout);
      mLimitHeight = typedArray.getDimensionPixelSize(R.styleable.LimitHeightLinearLayout_limitHeight, ScreenUtils.dpToPx(getContext(), 240.0F));
      typedArray.recycle();

      return;
    }
    mLimitHeight =  ScreenUtils.dpToPx(getContext(), 240.0F);
  }
}
