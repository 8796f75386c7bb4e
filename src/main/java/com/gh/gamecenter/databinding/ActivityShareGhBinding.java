/*
 * Gives typed access to the views of the share layout: a content container, an image and a text
 * view, and a RelativeLayout. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up the four children in a fixed order and stops at the first one that is absent,
 * throwing with its resource name. Once all four are found, it casts the root to LinearLayout and
 * returns the binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareGhBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView ghAddressQrcode;

  @NonNull
  public final TextView ghAddressTv;

  @NonNull
  public final RelativeLayout shareRl;

  public ActivityShareGhBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull ImageView ghAddressQrcode, @NonNull TextView ghAddressTv,
      @NonNull RelativeLayout shareRl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.ghAddressQrcode = ghAddressQrcode;
    this.ghAddressTv = ghAddressTv;
    this.shareRl = shareRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareGhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareGhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params because attachToRoot is false; the root is
    // attached afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_gh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareGhBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it equal to the id that was not found.
    missingId: {
      id = R.id.content_ll;
      // findChildViewById looks beneath rootView and returns null if no view has the id; the
      // result is typed by the variable, so a view of another class fails the assignment.
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.gh_address_qrcode;
      ImageView ghAddressQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ghAddressQrcode == null) {
        break missingId;
      }

      id = R.id.gh_address_tv;
      TextView ghAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ghAddressTv == null) {
        break missingId;
      }

      id = R.id.share_rl;
      RelativeLayout shareRl = ViewBindings.findChildViewById(rootView, id);
      if (shareRl == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-LinearLayout root fails here
      // with ClassCastException.
      return new ActivityShareGhBinding((LinearLayout) rootView, contentLl, ghAddressQrcode,
          ghAddressTv, shareRl);
    }
    // Example: if content_ll and gh_address_qrcode are found but gh_address_tv is not, the message
    // ends with the full resource name of gh_address_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
