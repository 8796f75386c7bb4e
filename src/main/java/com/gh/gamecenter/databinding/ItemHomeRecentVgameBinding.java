/*
 * Binds the item_home_recent_vgame layout, a ConstraintLayout root with seven required children,
 * including a RecyclerView inside a CardView, into final fields. inflate builds the tree and hands
 * its root to bind. bind finds and casts each child by id in a fixed order, then constructs the
 * binding. The first absent id ends bind with a NullPointerException carrying that id's resource
 * name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecentVgameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so no cast is applied and any view class with id divider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Comes from id hintIv; moreText, titleText and vspaceImage likewise come from moreTv, titleTv
   * and vspaceIv, and recyclerView from recycler_view.
   */
  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView recyclerViewContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vspaceImage;

  /**
   * Assigns the views as given; bind reaches it only after all seven lookups returned non-null.
   */
  public ItemHomeRecentVgameBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView hintImage, @NonNull TextView moreText,
      @NonNull RecyclerView recyclerView, @NonNull CardView recyclerViewContainer,
      @NonNull TextView titleText, @NonNull ImageView vspaceImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.hintImage = hintImage;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.titleText = titleText;
    this.vspaceImage = vspaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentVgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentVgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; parent, when given, only supplies
    // layout params until the explicit addView.
    View root = inflater.inflate(R.layout.item_home_recent_vgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentVgameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks follow field order, so if both hintIv and titleTv are missing, hintIv is the one
    // reported.
    missingId: {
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

      id = R.id.titleTv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vspaceIv;
      ImageView vspaceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vspaceImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException once all children are found.
      return new ItemHomeRecentVgameBinding((ConstraintLayout) rootView, divider, hintImage,
          moreText, recyclerView, recyclerViewContainer, titleText, vspaceImage);
    }
    // id holds the lookup that broke out; for example, a layout without vspaceIv gets here only
    // after the six earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
