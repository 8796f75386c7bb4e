/*
 * Binds the tab_item_avatar_border layout, a RelativeLayout holding an indicator image and a
 * CheckedTextView title, to typed fields. inflate creates the views and calls bind; bind finds the
 * indicator first, then the title, and either builds the wrapper or throws naming the absent view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemAvatarBorderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIndicator;

  @NonNull
  public final CheckedTextView tabTitle;

  public TabItemAvatarBorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabIndicator, @NonNull CheckedTextView tabTitle) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemAvatarBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the add to it happens below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.tab_item_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemAvatarBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and record their id first, so a layout lacking both views
      // reports tab_indicator, never tab_title.
      id = R.id.tab_indicator;
      ImageView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_title;
      CheckedTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The unchecked root cast fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new TabItemAvatarBorderBinding((RelativeLayout) rootView, tabIndicator, tabTitle);
    }
    // Only reached through a break, with id naming the first view not found, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
