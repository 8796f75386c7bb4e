/*
 * LinearLayoutManager that catches any Exception thrown while laying out children and prints its
 * stack trace instead of letting it propagate. The constructors only pass their arguments to the
 * superclass.
 */
package com.lg.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FixedLinearLayoutManager extends LinearLayoutManager {
  @Override
  public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(recycler, "recycler");
    Intrinsics.checkNotNullParameter(state, "state");
    try {
      // If this throws, the pass ends in whatever state the superclass reached, and the exception
      // only goes to standard error. Throwables that are not Exceptions still propagate.
      super.onLayoutChildren(recycler, state);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public FixedLinearLayoutManager(@Nullable Context context) {
    super(context);
  }

  public FixedLinearLayoutManager(@Nullable Context context, int orientation,
      boolean isReverseLayout) {
    super(context, orientation, isReverseLayout);
  }

  public FixedLinearLayoutManager(@Nullable Context context, @Nullable AttributeSet attributeSet,
      int defStyleAttr, int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
  }
}
