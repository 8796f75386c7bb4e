/*
 * Wraps the tree inflated from R.layout.item_game_info, a ConstraintLayout root with title, info
 * and two action text views plus a plain View field named divider. inflate builds the tree and
 * hands its root to bind. bind finds the five children by id in a fixed order and either returns
 * the binding or throws, naming the first absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView action2Tv;

  @NonNull
  public final TextView actionTv;

  /**
   * divider is typed as a plain View, so bind accepts any view class found under R.id.divider,
   * while the TextView fields need that exact type or a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView titleTv;

  public ItemGameInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView action2Tv,
      @NonNull TextView actionTv, @NonNull View divider, @NonNull TextView infoTv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.action2Tv = action2Tv;
    this.actionTv = actionTv;
    this.divider = divider;
    this.infoTv = infoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation and receives the view through addView
    // when attachToParent is true. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.action2Tv;
      TextView action2Tv = ViewBindings.findChildViewById(rootView, id);
      if (action2Tv == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, after
      // all five lookups have succeeded.
      return new ItemGameInfoBinding((ConstraintLayout) rootView, action2Tv, actionTv, divider,
          infoTv, titleTv);
    }
    // When several views are missing, only the first in check order is named. If both action2Tv
    // and actionTv are absent, the message names R.id.action2Tv, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
