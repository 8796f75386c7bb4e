/*
 * Gives typed access to the item_home_recent_vgame_custom layout through final fields filled once
 * by bind. inflate creates the tree and forwards its root to bind. bind first treats the root
 * itself as contentLayout, then looks up nine children by id in field order before calling the
 * constructor. The first absent child stops bind with a NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecentVgameCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root view itself rather than a child, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView recyclerViewContainer;

  /**
   * From id space_bottom, cast to Space; vGuide below comes from v_guide and is kept as a plain
   * View without a cast.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View vGuide;

  @NonNull
  public final ImageView vspaceImage;

  /**
   * Stores each view unchecked; bind passes the root for both rootView and contentLayout.
   */
  public ItemHomeRecentVgameCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull ImageView hintImage, @NonNull TextView moreText, @NonNull RecyclerView recyclerView,
      @NonNull CardView recyclerViewContainer, @NonNull Space spaceBottom,
      @NonNull TextView titleText, @NonNull View vGuide, @NonNull ImageView vspaceImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.hintImage = hintImage;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.spaceBottom = spaceBottom;
    this.titleText = titleText;
    this.vGuide = vGuide;
    this.vspaceImage = vspaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentVgameCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentVgameCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root; parent, when given, only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_home_recent_vgame_custom, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentVgameCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      CardView recyclerViewContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_guide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      id = R.id.vspaceIv;
      ImageView vspaceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vspaceImage == null) {
        break missingId;
      }

      // The same reference was already cast into contentLayout, so this cast cannot fail here.
      return new ItemHomeRecentVgameCustomBinding((ConstraintLayout) rootView, contentLayout, divider,
          hintImage, moreText, recyclerView, recyclerViewContainer, spaceBottom, titleText, vGuide,
          vspaceImage);
    }
    // id holds the first failed lookup in field order; for example, with both space_bottom and
    // v_guide absent, the message ends in id/space_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
