/*
 * Holds typed references to the fifteen child views of the reuse_none_data layout, whose root is a
 * LinearLayout. The two-argument inflate builds the tree from that layout resource and attaches it
 * only on request. It then calls bind, which checks that every expected child exists and throws
 * NullPointerException naming the first absent ID. Callers then reach refresh, subscribe, hint,
 * title, description, action, skip and update views through the public fields. getRoot returns the
 * same root view that bind received.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReuseNoneDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoneMessage;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * Filled by bind with the root itself rather than a looked-up child, so emptyView and rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView skipGameTv;

  @NonNull
  public final TextView skipFunctionTv;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView updateButton;

  /**
   * Takes the views in the order bind collects them and stores them without checks; only bind
   * verifies that they exist.
   */
  public ReuseNoneDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoneMessage, @NonNull TextView btnRefresh,
      @NonNull TextView btnSubscribe, @NonNull LinearLayout emptyView, @NonNull TextView tvHint,
      @NonNull ImageView ivCat, @NonNull TextView tvCat, @NonNull TextView tvEmptyData, @NonNull TextView titleTv, @NonNull TextView descTv, @NonNull TextView actionTv, @NonNull TextView skipGameTv, @NonNull TextView skipFunctionTv, @NonNull TextView adText, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.layoutNoneMessage = layoutNoneMessage;
    this.btnRefresh = btnRefresh;
    this.btnSubscribe = btnSubscribe;
    this.emptyView = emptyView;
    this.tvHint = tvHint;
    this.ivCat = ivCat;
    this.tvCat = tvCat;
    this.tvEmptyData = tvEmptyData;
    this.titleTv = titleTv;
    this.descTv = descTv;
    this.actionTv = actionTv;
    this.skipGameTv = skipGameTv;
    this.skipFunctionTv = skipFunctionTv;
    this.adText = adText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseNoneDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both tv_hint and
    // iv_cat are absent, only tv_hint is named in the exception, because id still holds it when
    // the block is left.
    missingId: {
      id = R.id.layout_none_message;
      LinearLayout layoutNoneMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneMessage == null) {
        break missingId;
      }

      // The field btnRefresh is bound to the ID btn_refresh_data, so a layout change must keep
      // that ID rather than one matching the field name.
      id = R.id.btn_refresh_data;
      TextView btnRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout throws ClassCastException
      // before tv_hint and the later views are looked up.
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.skipGameTv;
      // From here on, the views are typed by the generic return of findChildViewById instead of an
      // explicit cast; a view of another type still fails with ClassCastException at the
      // assignment.
      TextView skipGameTv = ViewBindings.findChildViewById(rootView, id);
      if (skipGameTv == null) {
        break missingId;
      }

      id = R.id.skipFunctionTv;
      TextView skipFunctionTv = ViewBindings.findChildViewById(rootView, id);
      if (skipFunctionTv == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new ReuseNoneDataBinding((LinearLayout) rootView, layoutNoneMessage, btnRefresh,
          btnSubscribe, emptyView, tvHint, ivCat, tvCat, tvEmptyData, titleTv, descTv, actionTv, skipGameTv, skipFunctionTv, adText, updateButton);
    }
    // id holds the ID of the lookup that broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReuseNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachToParent only decides whether addView runs
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reuse_none_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
