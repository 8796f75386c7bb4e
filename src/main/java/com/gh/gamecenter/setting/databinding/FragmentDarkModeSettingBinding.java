package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_dark_mode_setting: a FrameLayout root and the views its callers read.
 */
public final class FragmentDarkModeSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSettingItemBinding followSystemItem;

  @NonNull
  public final LayoutSettingItemBinding darkModeItem;

  private FragmentDarkModeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSettingItemBinding followSystemItem,
      @NonNull LayoutSettingItemBinding darkModeItem) {
    this.rootView = rootView;
    this.followSystemItem = followSystemItem;
    this.darkModeItem = darkModeItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dark_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDarkModeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.followSystemItem;
      View followSystemItem = ViewBindings.findChildViewById(rootView, id);
      if (followSystemItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_followSystemItem = LayoutSettingItemBinding.bind(followSystemItem);

      id = R.id.darkModeItem;
      View darkModeItem = ViewBindings.findChildViewById(rootView, id);
      if (darkModeItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_darkModeItem = LayoutSettingItemBinding.bind(darkModeItem);

      return new FragmentDarkModeSettingBinding((FrameLayout) rootView, binding_followSystemItem, binding_darkModeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
