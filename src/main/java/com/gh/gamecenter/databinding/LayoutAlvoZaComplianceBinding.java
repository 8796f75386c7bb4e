/*
 * Binds the layout_my_halo_compliance view tree to typed fields: a HorizontalScrollView root plus
 * six TextViews. Both inflate overloads build the tree and pass it to bind. bind looks up each
 * child by id in field order and constructs the holder only once all six are found; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlvoZaComplianceBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView childrenPolicyTv;

  @NonNull
  public final TextView infoListTv;

  @NonNull
  public final TextView permissionAndUsageTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView sdkListTv;

  @NonNull
  public final TextView userProtocolTv;

  /**
   * Stores the views as passed without checking them; bind is the path that ensures every field is
   * non-null.
   */
  public LayoutAlvoZaComplianceBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView childrenPolicyTv, @NonNull TextView infoListTv,
      @NonNull TextView permissionAndUsageTv, @NonNull TextView privacyPolicyTv,
      @NonNull TextView sdkListTv, @NonNull TextView userProtocolTv) {
    this.rootView = rootView;
    this.childrenPolicyTv = childrenPolicyTv;
    this.infoListTv = infoListTv;
    this.permissionAndUsageTv = permissionAndUsageTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.sdkListTv = sdkListTv;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlvoZaComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlvoZaComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // done below on request. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_halo_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlvoZaComplianceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.childrenPolicyTv;
      TextView childrenPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (childrenPolicyTv == null) {
        break missingId;
      }

      id = R.id.infoListTv;
      TextView infoListTv = ViewBindings.findChildViewById(rootView, id);
      if (infoListTv == null) {
        break missingId;
      }

      id = R.id.permissionAndUsageTv;
      TextView permissionAndUsageTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionAndUsageTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.sdkListTv;
      TextView sdkListTv = ViewBindings.findChildViewById(rootView, id);
      if (sdkListTv == null) {
        break missingId;
      }

      id = R.id.userProtocolTv;
      TextView userProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // The cast assumes rootView is a HorizontalScrollView; any other root type throws
      // ClassCastException even when every child id was found.
      return new LayoutAlvoZaComplianceBinding((HorizontalScrollView) rootView, childrenPolicyTv,
          infoListTv, permissionAndUsageTv, privacyPolicyTv, sdkListTv, userProtocolTv);
    }
    // id is still set to the failed lookup, so if infoListTv is absent the message names
    // infoListTv, and permissionAndUsageTv and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
