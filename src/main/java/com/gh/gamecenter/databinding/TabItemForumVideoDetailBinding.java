/*
 * Binds the tab_item_forum_video_detail layout, a LinearLayout holding a count text and a
 * CheckedTextView title, to typed fields. inflate creates the views and calls bind, which resolves
 * tab_count before tab_title and returns the wrapper only when both exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemForumVideoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabCount;

  @NonNull
  public final CheckedTextView tabTitle;

  public TabItemForumVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCount,
      @NonNull CheckedTextView tabTitle) {
    this.rootView = rootView;
    this.tabCount = tabCount;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemForumVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemForumVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout parameters but left detached; it is added
    // afterwards only if attachToParent is true, requiring a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_forum_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemForumVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error reports when several are missing; tab_count is
      // checked first.
      id = R.id.tab_count;
      TextView tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.tab_title;
      // The generic lookup result is cast to CheckedTextView, so a view of another class under
      // tab_title fails with ClassCastException.
      CheckedTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout at the layout's top.
      return new TabItemForumVideoDetailBinding((LinearLayout) rootView, tabCount, tabTitle);
    }
    // Reached only after a break, converting the recorded id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
