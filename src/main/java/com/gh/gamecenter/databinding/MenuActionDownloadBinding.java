/*
 * Binds the menu_action_download layout, whose root is a ConstraintLayout, to an object that holds
 * its download icon and count-hint text as fields. The inflate overloads load the layout and pass
 * the root to bind. bind finds both children by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuActionDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind looks this view up first, so if both children are absent the error names
   * menu_download_count_hint.
   */
  @NonNull
  public final TextView menuDownloadCountHint;

  @NonNull
  public final ImageView menuDownloadIv;

  public MenuActionDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuDownloadCountHint, @NonNull ImageView menuDownloadIv) {
    this.rootView = rootView;
    this.menuDownloadCountHint = menuDownloadCountHint;
    this.menuDownloadIv = menuDownloadIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root instead of the parent,
    // which bind needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.menu_action_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out with its id for the error message
    missingId: {
      id = R.id.menu_download_count_hint;
      TextView menuDownloadCountHint = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloadCountHint == null) {
        break missingId;
      }

      id = R.id.menu_download_iv;
      ImageView menuDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (menuDownloadIv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new MenuActionDownloadBinding((ConstraintLayout) rootView, menuDownloadCountHint,
          menuDownloadIv);
    }
    // id still holds the failed lookup here, so the message names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
