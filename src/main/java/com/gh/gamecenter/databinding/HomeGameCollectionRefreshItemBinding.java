/*
 * Holds typed references to the views of the home_game_collection_refresh_item layout, a
 * ConstraintLayout root with nine required child views. A caller gets an instance from inflate,
 * which inflates the layout and passes the root to bind, or by calling bind on a view it already
 * holds. bind looks the children up by ID in a fixed order and stops at the first absent one,
 * throwing with that ID's resource name. An instance is therefore only built once every field has
 * been found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGameCollectionRefreshItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView moreTv;

  /**
   * Filled from R.id.recycler_view, so a missing-view error names recycler_view and not this
   * field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLottie and the other fields are all required; none may be absent from the layout for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView refreshLottie;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CardView userIconCv;

  @NonNull
  public final SimpleDraweeView userIv;

  @NonNull
  public final TextView userTv;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one
   * exists before calling this.
   */
  public HomeGameCollectionRefreshItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView fromTv, @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView refreshLottie,
      @NonNull TextView titleTv, @NonNull CardView userIconCv, @NonNull SimpleDraweeView userIv,
      @NonNull TextView userTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.fromTv = fromTv;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.refreshLottie = refreshLottie;
    this.titleTv = titleTv;
    this.userIconCv = userIconCv;
    this.userIv = userIv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameCollectionRefreshItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameCollectionRefreshItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from the parent's type, and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.home_game_collection_refresh_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameCollectionRefreshItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only the final
    // return leaves the method normally.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.fromTv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLottie;
      LottieAnimationView refreshLottie = ViewBindings.findChildViewById(rootView, id);
      if (refreshLottie == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userIconCv;
      CardView userIconCv = ViewBindings.findChildViewById(rootView, id);
      if (userIconCv == null) {
        break missingId;
      }

      id = R.id.userIv;
      SimpleDraweeView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new HomeGameCollectionRefreshItemBinding((ConstraintLayout) rootView, arrowIv, fromTv,
          moreTv, recyclerView, refreshLottie, titleTv, userIconCv, userIv, userTv);
    }
    // getResourceName gives the package:type/entry form, so with userIv absent the message ends in
    // id/userIv. If several views are absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
