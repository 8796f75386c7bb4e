/*
 * Binds the tab_item_download_number layout, a LinearLayout holding a count text and a
 * CheckedTextView title, to typed fields. inflate builds the views and passes them to bind, which
 * finds the count then the title, failing on the first absent one with its resource name.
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

public final class TabItemDownloadNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabDownloadNumber;

  @NonNull
  public final CheckedTextView tabTitle;

  public TabItemDownloadNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabDownloadNumber, @NonNull CheckedTextView tabTitle) {
    this.rootView = rootView;
    this.tabDownloadNumber = tabDownloadNumber;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemDownloadNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemDownloadNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without attaching; attachment happens only when the flag
    // is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tab_item_download_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemDownloadNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it pointing at the view that was not
      // found.
      id = R.id.tab_download_number;
      TextView tabDownloadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabDownloadNumber == null) {
        break missingId;
      }

      id = R.id.tab_title;
      // Typed as CheckedTextView, so a plain TextView under tab_title would raise
      // ClassCastException here instead of the missing-view exception.
      CheckedTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a different root class in the layout fails at this
      // line.
      return new TabItemDownloadNumberBinding((LinearLayout) rootView, tabDownloadNumber, tabTitle);
    }
    // Example: when tab_download_number is absent the title lookup never runs, and the message
    // names tab_download_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
