/*
 * Binds one setting row from setting_layout_item: a RelativeLayout root with an arrow ImageView, a
 * bottom divider View and title and description TextViews. It is used both standalone through
 * inflate and nested, where FragmentSettingBinding hands each row view to bind. Since bind only
 * casts and searches below the view it is given, any RelativeLayout holding these four ids can be
 * bound.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class SettingLayoutItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Typed as plain View, so any view class with the bottomLineView id satisfies the lookup.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  public SettingLayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull View bottomLineView, @NonNull TextView descTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.bottomLineView = bottomLineView;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand when requested, so the returned binding's
    // root is always the row itself.
    View root = inflater.inflate(R.layout.setting_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      // Lookup order is arrowIv, bottomLineView, descTv, titleTv; a row missing both descTv and
      // titleTv reports descTv.
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to whatever view is passed in, including a row found by
      // another binding.
      return new SettingLayoutItemBinding((RelativeLayout) rootView, arrowIv, bottomLineView, descTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
