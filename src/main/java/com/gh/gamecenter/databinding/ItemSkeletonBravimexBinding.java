/*
 * Wraps an item_skeleton_bravimex layout, a LinearLayout root with five child views. inflate
 * builds the tree, optionally attaches it to a parent and calls bind. bind resolves the children
 * one by one and throws with the first ID that fails to resolve. The result exposes the root
 * through getRoot and each child through a public final field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Binding for item_skeleton_bravimex. All five children are typed as plain View, so any view class
 * with these IDs binds.
 */
public final class ItemSkeletonBravimexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View iconView;

  @NonNull
  public final View nameView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * All five parameters share the type View, so the compiler cannot catch arguments passed in the
   * wrong order. bind passes viewThree before viewTwo, matching this signature.
   */
  public ItemSkeletonBravimexBinding(@NonNull LinearLayout rootView, @NonNull View iconView,
      @NonNull View nameView, @NonNull View viewOne, @NonNull View viewThree,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBravimexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonBravimexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overloads, the parent only provides layout params and attaching happens in
    // the branch below.
    View root = inflater.inflate(R.layout.item_skeleton_bravimex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonBravimexBinding bind(@NonNull View rootView) {
    int id;
    // The order is iconView, nameView, viewOne, viewThree, viewTwo. If viewTwo and viewThree are
    // both missing, the message names viewThree, because its lookup comes first.
    missingId: {
      id = R.id.iconView;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Only the root is cast, to LinearLayout. The children need no cast because their fields are
      // plain View.
      return new ItemSkeletonBravimexBinding((LinearLayout) rootView, iconView, nameView, viewOne,
          viewThree, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
