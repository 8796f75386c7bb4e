/*
 * Holds the inflated item_sorted_message tree, whose root is a ConstraintLayout, with typed
 * references to nine child views. inflate always inflates unattached, attaches the root itself
 * when asked, and ends in bind. bind looks up the nine IDs in field order. The first missing one
 * stops the search and is named in a NullPointerException, so a returned binding has every field
 * set.
 */
package com.gh.gamecenter.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for item_sorted_message: a ConstraintLayout root and the views its callers read.
 */
public final class ItemSortedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider, ovalHint and doNotDisturbIv are plain View, so View methods such as setVisibility
   * work on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final View ovalHint;

  /**
   * The only image view of this binding. Its lookup fails with ClassCastException if the view with
   * this ID is not a SimpleDraweeView.
   */
  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final View doNotDisturbIv;

  private ItemSortedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull TextView titleTv,
      @NonNull TextView contentTv,
      @NonNull TextView timeTv,
      @NonNull TextView hintTv,
      @NonNull View ovalHint,
      @NonNull SimpleDraweeView iconIv,
      @NonNull TextView gameSubtitleTv,
      @NonNull View doNotDisturbIv) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.hintTv = hintTv;
    this.ovalHint = ovalHint;
    this.iconIv = iconIv;
    this.gameSubtitleTv = gameSubtitleTv;
    this.doNotDisturbIv = doNotDisturbIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get ConstraintLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemSortedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.item_sorted_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortedMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id naming the view not found. Later IDs
    // are not searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.ovalHint;
      View ovalHint = ViewBindings.findChildViewById(rootView, id);
      if (ovalHint == null) {
        break missingId;
      }

      id = R.id.iconIv;
      // As with the other typed lookups, the generic result is cast to the variable's type on
      // assignment.
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.doNotDisturbIv;
      View doNotDisturbIv = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
      // ClassCastException.
      return new ItemSortedMessageBinding((ConstraintLayout) rootView, divider, titleTv, contentTv, timeTv, hintTv, ovalHint, iconIv, gameSubtitleTv, doNotDisturbIv);
    }
    // Reached only after a break. The failed ID is turned into its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
