/*
 * Binds the game_column_collection_list layout: a RelativeLayout root with a WrapContentDraweeView
 * and a RecyclerView beneath it. The inflate overloads create the tree and delegate to bind. bind
 * looks both children up by id and throws, naming the first missing one, if either is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

public final class GameColumnCollectionListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /** The card's clickable container: the root itself. */
  @NonNull
  public final RelativeLayout columnContainer;

  @NonNull
  public final WrapContentDraweeView columnCollectionImage;

  @NonNull
  public final RecyclerView columnCollectionList;

  /**
   * There is no parameter for columnContainer; it is filled from rootView, so the two fields
   * always hold the same object.
   */
  public GameColumnCollectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentDraweeView columnCollectionImage,
      @NonNull RecyclerView columnCollectionList) {
    this.rootView = rootView;
    this.columnContainer = rootView;
    this.columnCollectionImage = columnCollectionImage;
    this.columnCollectionList = columnCollectionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameColumnCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameColumnCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_column_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameColumnCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the list, so when both are missing the error names
      // column_collection_image.
      id = R.id.column_collection_image;
      WrapContentDraweeView columnCollectionImage = ViewBindings.findChildViewById(rootView, id);
      if (columnCollectionImage == null) {
        break missingId;
      }

      id = R.id.column_collection_list;
      RecyclerView columnCollectionList = ViewBindings.findChildViewById(rootView, id);
      if (columnCollectionList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found; the one cast object backs both rootView and columnContainer.
      return new GameColumnCollectionListBinding((RelativeLayout) rootView, columnCollectionImage,
          columnCollectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
