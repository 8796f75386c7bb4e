/*
 * Holds the inflated fragment_download_path_setting tree and its two included setting rows, each
 * wrapped in its own LayoutSettingItemBinding. A caller either calls inflate, which builds the
 * tree and hands its root to bind, or passes an existing root straight to bind. bind finds both
 * rows by id and either returns a complete instance or throws, naming the first id it could not
 * find.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

/**
 * View binding for fragment_download_path_setting: a ScrollView root and the views its callers read.
 */
public final class FragmentDownloadPathSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutSettingItemBinding internalPathItem;

  @NonNull
  public final LayoutSettingItemBinding externalPathItem;

  /**
   * Private, so an instance exists only after bind has found both rows.
   */
  private FragmentDownloadPathSettingBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSettingItemBinding internalPathItem,
      @NonNull LayoutSettingItemBinding externalPathItem) {
    this.rootView = rootView;
    this.internalPathItem = internalPathItem;
    this.externalPathItem = externalPathItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadPathSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadPathSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it.
    // attachToRoot stays false and the root is added by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_path_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadPathSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if only externalPathItem is absent, the message ends with its full resource
    // name, in the package:id/externalPathItem form.
    missingId: {
      id = R.id.internalPathItem;
      View internalPathItem = ViewBindings.findChildViewById(rootView, id);
      if (internalPathItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_internalPathItem = LayoutSettingItemBinding.bind(internalPathItem);

      id = R.id.externalPathItem;
      View externalPathItem = ViewBindings.findChildViewById(rootView, id);
      if (externalPathItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_externalPathItem = LayoutSettingItemBinding.bind(externalPathItem);

      // A root that is not a ScrollView throws ClassCastException at this cast.
      return new FragmentDownloadPathSettingBinding((ScrollView) rootView, binding_internalPathItem, binding_externalPathItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
