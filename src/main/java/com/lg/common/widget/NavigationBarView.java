/*
 * View that measures itself as tall as the navigation bar height from ScreenUtils, or 0 below
 * KitKat, and as wide as the size in the parent's width spec. The constructors use Kotlin
 * default-argument bridges driven by a bit mask.
 */
package com.lg.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ScreenUtils;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavigationBarView extends View {
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 0 : ScreenUtils.getNavigationBarHeight(this.getContext());
    // The height spec is ignored entirely, and the width uses the spec's size whatever its mode.
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
  }

  @JvmOverloads
  public NavigationBarView(@Nullable Context context) {
    this(context, null, 0, 6, null);
  }

  @JvmOverloads
  public NavigationBarView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, null);
  }

  @JvmOverloads
  public NavigationBarView(@Nullable Context context, @Nullable AttributeSet attributeSet,
      int defaultStyleAttribute) {
    super(context, attributeSet, defaultStyleAttribute);
  }

  public NavigationBarView(Context context, AttributeSet attributeSet, int i, int i1,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Mask bit 2 sets attributeSet to null and bit 4 sets the style to 0. The one-argument
    // constructor passes 6, so both take defaults; the two-argument constructor passes 4, so only
    // the style does.
    this(context, (i1 & 2) != 0 ? null : attributeSet, (i1 & 4) != 0 ? 0 : i);
  }
}
