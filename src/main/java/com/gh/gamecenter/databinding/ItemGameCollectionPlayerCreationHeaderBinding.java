/*
 * Binds the item_game_collection_player_creation_header layout: a ConstraintLayout root holding a
 * segmented time filter view and a tips icon and text. The inflate overloads inflate the layout
 * and route its root to bind. bind looks up three children by id and throws a NullPointerException
 * naming the first missing one. contentLayout is not looked up: bind assigns it the root view
 * itself, so rootLayout and contentLayout refer to the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;

public final class ItemGameCollectionPlayerCreationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.timeSfv; tipsIcon and tipsText come from tipsIv and tipsTv.
   */
  @NonNull
  public final SegmentedFilterView timeFilterView;

  /**
   * Same object as rootLayout, because bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsText;

  public ItemGameCollectionPlayerCreationHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SegmentedFilterView timeFilterView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView tipsIcon, @NonNull TextView tipsText) {
    this.rootLayout = rootLayout;
    this.timeFilterView = timeFilterView;
    this.contentLayout = contentLayout;
    this.tipsIcon = tipsIcon;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameCollectionPlayerCreationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCollectionPlayerCreationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the return value as the inflated root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_collection_player_creation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCollectionPlayerCreationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break jumps to the throw with id at the failed lookup; if timeSfv is missing, the tips
    // lookups never run.
    missingId: {
      id = R.id.timeSfv;
      SegmentedFilterView timeSfv = ViewBindings.findChildViewById(rootView, id);
      if (timeSfv == null) {
        break missingId;
      }

      // The cast runs after the timeSfv check. So a non-ConstraintLayout root throws a
      // ClassCastException here, before a missing tipsIv or tipsTv could be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tipsIv;
      ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new ItemGameCollectionPlayerCreationHeaderBinding((ConstraintLayout) rootView, timeSfv,
          contentLayout, tipsIv, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
