/*
 * Wraps layout_setting_title_item, whose root is itself the only view, a TextView. inflate builds
 * it and hands the root to bind, which looks nothing up and just wraps the cast root.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gh.gamecenter.R;

/**
 * View binding for layout_setting_title_item: a FrameLayout root and the views its callers read.
 */
public final class LayoutSettingTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private, so instances come only from bind.
   */
  private LayoutSettingTitleItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.layout_setting_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingTitleItemBinding bind(@NonNull View rootView) {
    {
      // There are no child lookups, so the missing-view exception cannot occur here. A root that
      // is not a TextView throws ClassCastException instead.
      return new LayoutSettingTitleItemBinding((TextView) rootView);
    }
  }
}
