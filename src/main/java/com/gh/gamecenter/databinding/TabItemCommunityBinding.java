/*
 * Binds the tab_item_community layout, a FrameLayout holding a tab image and a title, to typed
 * fields. inflate passes the new view to bind, which resolves the image under the tabImg id and
 * the title under tab_title, then either returns the wrapper or throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemCommunityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabTitle;

  public TabItemCommunityBinding(@NonNull FrameLayout rootView, @NonNull ImageView tabImage,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabImage = tabImage;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters; the add is done
    // separately only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field tabImage is filled from the id tabImg, so a search by field name will not find
      // the layout entry.
      id = R.id.tabImg;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked; both children were found by the time this runs.
      return new TabItemCommunityBinding((FrameLayout) rootView, tabImage, tabTitle);
    }
    // The error path turns whichever id failed first into its resource name; if both are missing,
    // tabImg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
