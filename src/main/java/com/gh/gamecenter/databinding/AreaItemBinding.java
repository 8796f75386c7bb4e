/*
 * Inflates or wraps an area_item layout and resolves three child views, areaArrow, areaCheck and
 * areaName, into final fields. Both inflate overloads end in bind, so every instance passes the
 * same lookup, and the binding holds no other state.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for area_item: a FrameLayout root and the views its callers read.
 */
public final class AreaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View areaArrow;

  @NonNull
  public final View areaCheck;

  @NonNull
  public final TextView areaName;

  private AreaItemBinding(@NonNull FrameLayout rootView,
      @NonNull View areaArrow,
      @NonNull View areaCheck,
      @NonNull TextView areaName) {
    this.rootView = rootView;
    this.areaArrow = areaArrow;
    this.areaCheck = areaCheck;
    this.areaName = areaName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps the layout params computed from parent
    // while letting the caller choose attachment; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first view not
    // found. For example, if areaCheck is absent, areaArrow is found, the break fires at the
    // second check and the message names areaCheck.
    missingId: {
      id = R.id.areaArrow;
      View areaArrow = ViewBindings.findChildViewById(rootView, id);
      if (areaArrow == null) {
        break missingId;
      }

      id = R.id.areaCheck;
      View areaCheck = ViewBindings.findChildViewById(rootView, id);
      if (areaCheck == null) {
        break missingId;
      }

      id = R.id.areaName;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      return new AreaItemBinding((FrameLayout) rootView, areaArrow, areaCheck, areaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
