/*
 * Binds the item_game_detail_info layout: a ConstraintLayout root holding two LinearLayout
 * containers, a RecyclerView, two divider Views and six TextViews. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves all eleven child IDs in a fixed order and
 * builds the binding only when each one is found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * ViewBinding for `item_game_detail_info.xml`.
 */
public final class ItemGameDetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Bound here with no adapter or layout manager, and a RecyclerView shows no items until a layout
   * manager and adapter are set on it.
   */
  @NonNull
  public final RecyclerView gameInfoRv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView permissionsTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView requestUpdateTv;

  @NonNull
  public final LinearLayout staticContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes the root and the eleven child views in the same order bind resolves them. Calling it
   * directly bypasses the ID checks.
   */
  public ItemGameDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView desTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull RecyclerView gameInfoRv, @NonNull TextView moreTv,
      @NonNull TextView permissionsTv, @NonNull TextView privacyPolicyTv,
      @NonNull TextView requestUpdateTv, @NonNull LinearLayout staticContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.desTv = desTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.gameInfoRv = gameInfoRv;
    this.moreTv = moreTv;
    this.permissionsTv = permissionsTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.requestUpdateTv = requestUpdateTv;
    this.staticContainer = staticContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflation only takes layout params from parent. Attaching is done
    // once by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing view, because each id is assigned before its lookup.
    // For example, if gameInfoRv is absent, the four views before it were found, the six after it
    // are never searched, and the message names gameInfoRv.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gameInfoRv;
      RecyclerView gameInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoRv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.permissionsTv;
      TextView permissionsTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.requestUpdateTv;
      TextView requestUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (requestUpdateTv == null) {
        break missingId;
      }

      id = R.id.staticContainer;
      LinearLayout staticContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameDetailInfoBinding((ConstraintLayout) rootView, container, desTv, divider1,
          divider2, gameInfoRv, moreTv, permissionsTv, privacyPolicyTv, requestUpdateTv,
          staticContainer, titleTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
