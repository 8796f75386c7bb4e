/*
 * Binds the panel-function item layout, a ConstraintLayout with one image view and two text views,
 * to typed final fields. Both inflate overloads end in bind, which searches the root for each
 * child in a fixed order and builds the binding only when every child is found, so a returned
 * binding never holds a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailComprehensivePanelFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView numberIv;

  @NonNull
  public final TextView numberTv;

  public ItemGameDetailComprehensivePanelFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView numberIv, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.numberIv = numberIv;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailComprehensivePanelFunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailComprehensivePanelFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters, then adds the root by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_comprehensive_panel_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailComprehensivePanelFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing child, e.g. a missing numberIv reports R.id.numberIv and numberTv is never searched.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.numberIv;
      ImageView numberIv = ViewBindings.findChildViewById(rootView, id);
      if (numberIv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGameDetailComprehensivePanelFunctionBinding((ConstraintLayout) rootView,
          contentTv, numberIv, numberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
