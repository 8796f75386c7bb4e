/*
 * RelativeLayout that, once attached on API 21 or later, handles window insets in one of two modes
 * chosen by mConsumeWindowInset. With the flag set, it rebuilds the insets with the top set to 0,
 * consumes them, and sends nothing to its children. With the flag unset, it sends the received
 * insets to each child and returns them unchanged. The flag can only come from the
 * consumeWindowInset XML attribute.
 */
package com.lg.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class MaterializedRelativeLayout extends RelativeLayout {
  /**
   * Read from XML by the three-argument constructor, which the two-argument one delegates to;
   * otherwise false.
   */
  private boolean mConsumeWindowInset;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setOnApplyWindowInsetsListener((View view, WindowInsets insets) -> {
        Intrinsics.checkNotNullParameter(MaterializedRelativeLayout.this, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // This branch returns consumed insets to the framework and does not dispatch to children.
        if (mConsumeWindowInset) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            int insetLeft = insets.getSystemWindowInsetLeft();
            // The top inset is set to 0 while the left, right and bottom insets keep their system
            // values.
            int insetTop = 0;
            int insetRight = insets.getSystemWindowInsetRight();
            int insetBottom = insets.getSystemWindowInsetBottom();
            insets = insets.replaceSystemWindowInsets(insetLeft, insetTop, insetRight, insetBottom);
            insets = insets.consumeSystemWindowInsets();
          }
        } else {
          int childCount = getChildCount();
          // With no children there is nothing to dispatch, so the insets go back as received.
          if (childCount <= 0) {
            return insets;
          }
          for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            // Every child sees the same unmodified insets.
            childView.dispatchApplyWindowInsets(insets);
          }

        }
        return insets;
      });
    }
  }

  /**
   * No AttributeSet is read here, so mConsumeWindowInset stays false.
   */
  public MaterializedRelativeLayout(@NonNull Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public MaterializedRelativeLayout(@NonNull Context context, @NonNull AttributeSet attributeSet) {
    // Delegates with defStyle 0, so the attribute is read only once, in the three-argument
    // constructor.
    this(context, attributeSet, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attrs");
  }

  public MaterializedRelativeLayout(@NonNull Context context, @NonNull AttributeSet attributeSet,
      int defStyle) {
    super(context, attributeSet, defStyle);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    // This constructor (also reached from the two-argument one) reads consumeWindowInset; the
    // default is false.
    TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaterializedRelativeLayout);
    Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
    this.mConsumeWindowInset = typedArray.getBoolean(R.styleable.MaterializedRelativeLayout_consumeWindowInset, false);
    typedArray.recycle();
  }
}
