/*
 * Binds a layout with a FrameLayout root holding one ImageView, iconIv. inflate creates it from
 * R.layout.layout_day_mode_night_mode_switch, and bind finds the icon, returning a binding or
 * throwing when the icon is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDayModeNightModeSwitchBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  public LayoutDayModeNightModeSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayModeNightModeSwitchBinding bind(@NonNull View rootView) {
    // With only one lookup, any failure reported here is iconIv; the labeled block just exits to
    // the shared error path.
    int id;
    missingId: {
      id = R.id.iconIv;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the icon is found, so a missing icon is
      // reported before a wrong root type would be.
      return new LayoutDayModeNightModeSwitchBinding((FrameLayout) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDayModeNightModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayModeNightModeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_mode_night_mode_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
