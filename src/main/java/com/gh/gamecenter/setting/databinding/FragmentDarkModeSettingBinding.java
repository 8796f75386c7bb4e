/*
 * Binds fragment_dark_mode_setting, whose root is a ScrollView. The layout holds two included
 * setting rows, each wrapped in a LayoutSettingItemBinding from the app's shared databinding
 * package. inflate creates the tree and calls bind. bind finds each include by id, wraps it at
 * once, and builds the binding only after both were found.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

/**
 * View binding for fragment_dark_mode_setting: a FrameLayout root and the views its callers read.
 */
public final class FragmentDarkModeSettingBinding implements ViewBinding {
  /**
   * Typed ScrollView, so getRoot returns a ScrollView and bind casts the root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutSettingItemBinding darkModeItem;

  @NonNull
  public final LayoutSettingItemBinding followSystemItem;

  private FragmentDarkModeSettingBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSettingItemBinding darkModeItem,
      @NonNull LayoutSettingItemBinding followSystemItem) {
    this.rootView = rootView;
    this.darkModeItem = darkModeItem;
    this.followSystemItem = followSystemItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params, since attaching is done by hand. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dark_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDarkModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // If darkModeItem is missing, id stays R.id.darkModeItem and the exception names it, whether
    // or not followSystemItem is present.
    missingId: {
      id = R.id.darkModeItem;
      View darkModeItem = ViewBindings.findChildViewById(rootView, id);
      if (darkModeItem == null) {
        break missingId;
      }
      // The include is checked only for presence here. The wrapper built by
      // LayoutSettingItemBinding.bind, not the View, is passed on to the constructor.
      LayoutSettingItemBinding binding_darkModeItem = LayoutSettingItemBinding.bind(darkModeItem);

      id = R.id.followSystemItem;
      View followSystemItem = ViewBindings.findChildViewById(rootView, id);
      if (followSystemItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_followSystemItem = LayoutSettingItemBinding.bind(followSystemItem);

      // The cast requires the layout root to be a ScrollView.
      return new FragmentDarkModeSettingBinding((ScrollView) rootView, binding_darkModeItem, binding_followSystemItem);
    }
    // The leftover id becomes a full resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
