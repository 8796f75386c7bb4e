/*
 * Binds the item_game_detail_drawer layout: a ConstraintLayout root with a divider, its
 * FrameLayout container, a title TextView and two child views that are each wrapped in a
 * SubItemGameDetailDrawerBinding. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the five IDs in order and stops at the first one not found. The two drawer
 * children are kept only as nested bindings, so callers reach their inner views through
 * drawer1Container and drawer2Container rather than as raw views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * ViewBinding for `item_game_detail_drawer.xml`.
 */
public final class ItemGameDetailDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout dividerContainer;

  @NonNull
  public final SubItemGameDetailDrawerBinding drawer1Container;

  @NonNull
  public final SubItemGameDetailDrawerBinding drawer2Container;

  @NonNull
  public final TextView titleTv;

  public ItemGameDetailDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FrameLayout dividerContainer,
      @NonNull SubItemGameDetailDrawerBinding drawer1Container,
      @NonNull SubItemGameDetailDrawerBinding drawer2Container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerContainer = dividerContainer;
    this.drawer1Container = drawer1Container;
    this.drawer2Container = drawer2Container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only for layout params. The
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDrawerBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, id keeps that view's ID for the error message. For example, with
    // drawer2Container absent, drawer1Container has already been bound and titleTv is never looked
    // up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerContainer;
      FrameLayout dividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (dividerContainer == null) {
        break missingId;
      }

      id = R.id.drawer1Container;
      View drawer1Container = ViewBindings.findChildViewById(rootView, id);
      if (drawer1Container == null) {
        break missingId;
      }
      // The child is bound as soon as it is found, before later IDs are checked.
      SubItemGameDetailDrawerBinding binddrawer1Container = SubItemGameDetailDrawerBinding.bind(drawer1Container);

      id = R.id.drawer2Container;
      View drawer2Container = ViewBindings.findChildViewById(rootView, id);
      if (drawer2Container == null) {
        break missingId;
      }
      SubItemGameDetailDrawerBinding binddrawer2Container = SubItemGameDetailDrawerBinding.bind(drawer2Container);

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameDetailDrawerBinding((ConstraintLayout) rootView, divider, dividerContainer,
          binddrawer1Container, binddrawer2Container, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
