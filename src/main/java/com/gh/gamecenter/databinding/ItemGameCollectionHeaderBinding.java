/*
 * Binds the views of the item_game_collection_header layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind, and callers can also call bind directly on a view inflated elsewhere. bind looks up ten
 * child views by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first missing view stops the lookups and raises a NullPointerException naming its id. The
 * instance only holds the references, and getRoot returns the root layout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScaleIndicatorView;

public final class ItemGameCollectionHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind gets it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.bannerCv; bannerIndicator and bannerRecyclerView come from the bannerIndicator
   * and bannerRv ids.
   */
  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ScaleIndicatorView bannerIndicator;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final Guideline guideline;

  /**
   * hotListCardView, hotListIcon and hotListTitle come from the hotListCv, hotListIv and hotListTv
   * ids, in that order.
   */
  @NonNull
  public final CardView hotListCardView;

  @NonNull
  public final ImageView hotListIcon;

  @NonNull
  public final TextView hotListTitle;

  /**
   * Bound from R.id.tabNameTv; filterButton and titleText keep their id names.
   */
  @NonNull
  public final TextView tabNameText;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views exactly as given, with no checks of its own; only bind ensures each argument
   * was actually found.
   */
  public ItemGameCollectionHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView bannerCardView, @NonNull ScaleIndicatorView bannerIndicator,
      @NonNull RecyclerView bannerRecyclerView, @NonNull Guideline guideline,
      @NonNull CardView hotListCardView, @NonNull ImageView hotListIcon,
      @NonNull TextView hotListTitle, @NonNull TextView tabNameText, @NonNull TextView filterButton, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerCardView = bannerCardView;
    this.bannerIndicator = bannerIndicator;
    this.bannerRecyclerView = bannerRecyclerView;
    this.guideline = guideline;
    this.hotListCardView = hotListCardView;
    this.hotListIcon = hotListIcon;
    this.hotListTitle = hotListTitle;
    this.tabNameText = tabNameText;
    this.filterButton = filterButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // always false here. The view is added by hand below, so the returned root is the inflated
    // view and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCollectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the throw, with id still holding the failed lookup.
    // For example, if bannerCv is found but bannerIndicator is not, the message names
    // bannerIndicator and the other eight lookups never run.
    missingId: {
      id = R.id.bannerCv;
      CardView bannerCv = ViewBindings.findChildViewById(rootView, id);
      if (bannerCv == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      ScaleIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerRv;
      RecyclerView bannerRv = ViewBindings.findChildViewById(rootView, id);
      if (bannerRv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.hotListCv;
      CardView hotListCv = ViewBindings.findChildViewById(rootView, id);
      if (hotListCv == null) {
        break missingId;
      }

      id = R.id.hotListIv;
      ImageView hotListIv = ViewBindings.findChildViewById(rootView, id);
      if (hotListIv == null) {
        break missingId;
      }

      id = R.id.hotListTv;
      TextView hotListTv = ViewBindings.findChildViewById(rootView, id);
      if (hotListTv == null) {
        break missingId;
      }

      id = R.id.tabNameTv;
      TextView tabNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tabNameTv == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views; a root that is not a ConstraintLayout
      // fails this cast with a ClassCastException.
      return new ItemGameCollectionHeaderBinding((ConstraintLayout) rootView, bannerCv,
          bannerIndicator, bannerRv, guideLine, hotListCv, hotListIv, hotListTv, tabNameTv, filterButton, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
