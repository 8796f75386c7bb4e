/*
 * Holds direct references to the views of the interested_game_type_item layout, a ConstraintLayout
 * root with a RecyclerView and a TextView. Either inflate overload builds the layout and hands it
 * to bind, which looks up each required child by id and fails at once if one is absent. bind can
 * also be called on a view that is already inflated.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InterestedGameTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subTagRv;

  @NonNull
  public final TextView typeTv;

  public InterestedGameTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subTagRv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.subTagRv = subTagRv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestedGameTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestedGameTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root;
    // attaching happens separately below, so attachToParent true adds the view exactly once.
    View root = inflater.inflate(R.layout.interested_game_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestedGameTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found and the exception names it; with both children missing, subTagRv is reported.
    missingId: {
      id = R.id.subTagRv;
      RecyclerView subTagRv = ViewBindings.findChildViewById(rootView, id);
      if (subTagRv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new InterestedGameTypeItemBinding((ConstraintLayout) rootView, subTagRv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
