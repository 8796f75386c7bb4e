/*
 * Binds the crop image assist layout: a ConstraintLayout root holding one required child with id
 * view, exposed as assistView. inflate builds the tree from
 * R.layout.layout_game_collection_crop_image_assist and passes it to bind. bind throws a
 * NullPointerException naming the id when the child is missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameCollectionCropImageAssistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever class the layout uses for the id view fits here without a
   * cast failure.
   */
  @NonNull
  public final View assistView;

  public LayoutGameCollectionCropImageAssistBinding(@NonNull ConstraintLayout rootView,
      @NonNull View assistView) {
    this.rootView = rootView;
    this.assistView = assistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCollectionCropImageAssistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCollectionCropImageAssistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root, not parent. When a parent is
    // given, it still supplies the root's layout params and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_game_collection_crop_image_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCollectionCropImageAssistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view;
      View assistView = ViewBindings.findChildViewById(rootView, id);
      if (assistView == null) {
        break missingId;
      }

      return new LayoutGameCollectionCropImageAssistBinding((ConstraintLayout) rootView,
          assistView);
    }
    // Only reachable through the break, with id still holding R.id.view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
