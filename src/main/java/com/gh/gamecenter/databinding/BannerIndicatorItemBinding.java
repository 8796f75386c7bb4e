/*
 * Binds the banner_indicator_item layout, a LinearLayout holding two image views looked up as
 * selectedIv and unSelectIv. bind requires both ids and throws naming the first missing one; the
 * inflate overloads reach bind after inflating.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerIndicatorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView unselectedIcon;

  public BannerIndicatorItemBinding(@NonNull LinearLayout root, @NonNull ImageView selectedIcon,
      @NonNull ImageView unselectedIcon) {
    this.root = root;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; the view is attached only through the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.banner_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // selectedIv is checked first, so when both ids are absent the message names selectedIv.
      id = R.id.selectedIv;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.unSelectIv;
      ImageView unselectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unselectedIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails here with ClassCastException
      // after both lookups pass.
      return new BannerIndicatorItemBinding((LinearLayout) rootView, selectedIcon, unselectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
