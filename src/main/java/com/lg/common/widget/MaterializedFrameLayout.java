/*
 * FrameLayout that, once attached on API 21 or later, forwards every window inset it receives to
 * each child and returns the insets unconsumed. The constructors follow Kotlin's default-argument
 * bridge pattern: a bit mask decides which arguments take their defaults.
 */
package com.lg.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaterializedFrameLayout extends FrameLayout {
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The listener is set on each attach, and setting it again replaces the previous one.
      setOnApplyWindowInsetsListener((View view, WindowInsets insets) -> {
        Intrinsics.checkNotNullParameter(MaterializedFrameLayout.this, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        int childCount = getChildCount();
        if (childCount > 0) {
          for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            // Every child gets the same insets object; nothing is offset or consumed per child.
            childView.dispatchApplyWindowInsets(insets);
          }
        }
        return insets;
      });
    }
  }

  @JvmOverloads
  public MaterializedFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public MaterializedFrameLayout(Context context, AttributeSet attributeSet, int i,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 2 of the mask marks attributeSet as defaulted, so null is passed. The one-argument
    // constructor sends mask 2, which gives a null AttributeSet.
    this(context, (i & 2) != 0 ? null : attributeSet);
  }

  @JvmOverloads
  public MaterializedFrameLayout(@NonNull Context context) {
    this(context, null, 2, null);
  }
}
