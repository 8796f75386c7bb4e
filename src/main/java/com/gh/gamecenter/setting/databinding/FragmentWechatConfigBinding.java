/*
 * Holds the inflated fragment_wechat_config tree and its two included setting rows, each wrapped
 * in a LayoutSettingItemBinding. inflate builds the tree and passes its root to bind. bind finds
 * wechatOpenItem first and then officialAccountItem, and either returns the finished binding or
 * throws, naming the first row it could not find.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

/**
 * View binding for fragment_wechat_config: a LinearLayout root and the views its callers read.
 */
public final class FragmentWechatConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSettingItemBinding wechatOpenItem;

  @NonNull
  public final LayoutSettingItemBinding officialAccountItem;

  /**
   * Private, so callers get instances only from bind, once both rows have been found.
   */
  private FragmentWechatConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSettingItemBinding wechatOpenItem,
      @NonNull LayoutSettingItemBinding officialAccountItem) {
    this.rootView = rootView;
    this.wechatOpenItem = wechatOpenItem;
    this.officialAccountItem = officialAccountItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWechatConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and it throws if
    // attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.fragment_wechat_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing row. If both rows are
    // absent, only wechatOpenItem is reported, because the search stops at the first null.
    missingId: {
      id = R.id.wechatOpenItem;
      View wechatOpenItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatOpenItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_wechatOpenItem = LayoutSettingItemBinding.bind(wechatOpenItem);

      id = R.id.officialAccountItem;
      View officialAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (officialAccountItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_officialAccountItem = LayoutSettingItemBinding.bind(officialAccountItem);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWechatConfigBinding((LinearLayout) rootView, binding_wechatOpenItem, binding_officialAccountItem);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
