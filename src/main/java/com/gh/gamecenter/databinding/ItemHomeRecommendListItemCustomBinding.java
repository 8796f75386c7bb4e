/*
 * Binds the item_home_recommend_list_item_custom layout, a ConstraintLayout root with four
 * required children, into final fields. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in field order, casts it, and builds the binding. The first child not
 * found ends bind with a NullPointerException carrying that id's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.home.custom.adapter.WidthUnlimitedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendListItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * From id space, cast to Space; the other fields also differ from their ids, with iconIv, nameTv
   * and tv_bubble filling iconImage, nameText and bubbleText.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final WidthUnlimitedTextView bubbleText;

  /**
   * Stores the views as given; bind calls it only when all four lookups succeeded.
   */
  public ItemHomeRecommendListItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconImage, @NonNull TextView nameText, @NonNull Space spacer,
      @NonNull WidthUnlimitedTextView bubbleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.spacer = spacer;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendListItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendListItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's root is returned; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_home_recommend_list_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendListItemCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order with id set first, so with both nameTv and tv_bubble missing,
    // nameTv is reported.
    missingId: {
      id = R.id.iconIv;
      SimpleDraweeView iconImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      WidthUnlimitedTextView bubbleText = (WidthUnlimitedTextView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups, so a root of
      // another type fails with ClassCastException.
      return new ItemHomeRecommendListItemCustomBinding((ConstraintLayout) rootView, iconImage,
          nameText, spacer, bubbleText);
    }
    // For example, a layout lacking only tv_bubble passes three lookups and then reports a name
    // ending in id/tv_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
