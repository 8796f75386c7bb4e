/*
 * Wraps the item_game_detail_link layout: a FrameLayout root with five children found by ID,
 * including a WrapContentDraweeView, two TextViews and a RecyclerView. inflate creates the tree
 * and calls bind, which also accepts an existing tree. bind finds the children in declaration
 * order and throws at the first missing one, naming its ID. Only a full set of hits reaches the
 * private constructor, so every field is non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_link: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final WrapContentDraweeView iconIv;

  @NonNull
  public final TextView titleTv;

  /**
   * titleTv and tvTitle come from two distinct resource IDs, so both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recycler;

  private ItemGameDetailLinkBinding(@NonNull FrameLayout rootView,
      @NonNull View container,
      @NonNull WrapContentDraweeView iconIv,
      @NonNull TextView titleTv,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.tvTitle = tvTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attachment; the manual addView that follows needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_detail_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconIv;
      // The hit is cast to WrapContentDraweeView, so a plain image view under this ID throws
      // ClassCastException.
      WrapContentDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Found separately from titleTv; if titleTv exists but this ID does not, the message names
      // tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The last lookup; finding it is what lets control reach the constructor.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout.
      return new ItemGameDetailLinkBinding((FrameLayout) rootView, container, iconIv, titleTv, tvTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
