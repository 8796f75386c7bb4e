/*
 * Wraps the tree inflated from R.layout.item_game_navigation_custom, a ConstraintLayout root
 * holding a name text view, a SimpleDraweeView, an ImageView named redHintIv, and a FrameLayout
 * container holding a bubble text view. Both inflate overloads build the tree and hand its root to
 * bind. bind checks five ids in a fixed order and either builds the binding or throws, naming the
 * first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameNavigationCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field and tvBubble come from ids written fl_bubble_container and tv_bubble, unlike the
   * camelCase ids of the other views. Searching the layout by field name will not find them.
   */
  @NonNull
  public final FrameLayout flBubbleContainer;

  @NonNull
  public final TextView navigationNameTv;

  @NonNull
  public final SimpleDraweeView navigationView;

  @NonNull
  public final ImageView redHintIv;

  @NonNull
  public final TextView tvBubble;

  public ItemGameNavigationCustomBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flBubbleContainer, @NonNull TextView navigationNameTv,
      @NonNull SimpleDraweeView navigationView, @NonNull ImageView redHintIv,
      @NonNull TextView tvBubble) {
    this.root = root;
    this.flBubbleContainer = flBubbleContainer;
    this.navigationNameTv = navigationNameTv;
    this.navigationView = navigationView;
    this.redHintIv = redHintIv;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameNavigationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNavigationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params only and is added by addView when
    // attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_navigation_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNavigationCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the id left in place at a break is exactly the
      // view that failed. For example, if only tv_bubble is absent, id ends as R.id.tv_bubble.
      id = R.id.fl_bubble_container;
      FrameLayout flBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleContainer == null) {
        break missingId;
      }

      id = R.id.navigationNameTv;
      TextView navigationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationNameTv == null) {
        break missingId;
      }

      id = R.id.navigationView;
      SimpleDraweeView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.redHintIv;
      ImageView redHintIv = ViewBindings.findChildViewById(rootView, id);
      if (redHintIv == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root, even though every
      // child was found.
      return new ItemGameNavigationCustomBinding((ConstraintLayout) rootView, flBubbleContainer,
          navigationNameTv, navigationView, redHintIv, tvBubble);
    }
    // The message uses the qualified resource name, so a missing bubble container shows as
    // id/fl_bubble_container, not as the field name flBubbleContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
