/*
 * Binds the tab_item_info_strategy layout, a LinearLayout holding one CheckedTextView title, to
 * typed fields. inflate builds the view and hands it to bind, which performs a single lookup and
 * either returns the wrapper or throws naming tab_title.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemInfoStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckedTextView tabTitle;

  public TabItemInfoStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemInfoStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemInfoStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_info_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemInfoStrategyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means the only possible missing-view report names tab_title.
      id = R.id.tab_title;
      CheckedTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; the title is a descendant of it, not the root
      // itself.
      return new TabItemInfoStrategyBinding((LinearLayout) rootView, tabTitle);
    }
    // Converts the id of the absent title into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
