/*
 * Binds the item_game_detail_function layout: a ConstraintLayout root holding two TextViews and a
 * Fresco SimpleDraweeView. inflate builds the view tree and hands its root to bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves desTv, iconIv and nameTv in that order and
 * fails at the first one that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * ViewBinding for `item_game_detail_function.xml`.
 */
public final class ItemGameDetailFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final TextView nameTv;

  public ItemGameDetailFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTv,
      @NonNull SimpleDraweeView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation and the addView below attaches instead, so parent cannot
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_detail_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the first missing view, and its resource name goes into the
    // exception. For example, if desTv exists but iconIv does not, id is left on iconIv.
    missingId: {
      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ItemGameDetailFunctionBinding((ConstraintLayout) rootView, desTv, iconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
