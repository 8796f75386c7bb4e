/*
 * Binds the search_default_rank_list_item layout, a RelativeLayout root holding a background view
 * and a RecyclerView. inflate creates the tree and passes its root to bind; bind requires both
 * children, looking up background before rankContainer, and throws NullPointerException naming
 * whichever of them is missing first.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchDefaultRankListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * rankList is bound from the rankContainer id, so the field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView rankList;

  public SearchDefaultRankListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDefaultRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDefaultRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.search_default_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDefaultRankListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.rankContainer;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      return new SearchDefaultRankListItemBinding((RelativeLayout) rootView, backgroundView,
          rankList);
    }
    // With both children missing, the message names background, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
