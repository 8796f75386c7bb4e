/*
 * Binds the dialog_game_add_shortcut_permission layout: a FrameLayout root holding a
 * RelativeLayout, an ImageView and four TextViews, each kept in a final field. The one-argument
 * inflate delegates to the three-argument one with no parent, and that overload inflates the
 * layout and calls bind. bind resolves the six children in a fixed order and stops at the first
 * one it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameAddShortcutPermissionBinding implements ViewBinding {
  /**
   * The inflated top-level view. getRoot returns it already typed as FrameLayout, so callers need
   * no cast.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView goSettingTv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views as given without checking them. Only bind guarantees that each argument was
   * actually found under the root.
   */
  public DialogGameAddShortcutPermissionBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout closeContainer, @NonNull ImageView contentIv,
      @NonNull TextView goSettingTv, @NonNull TextView serviceTv, @NonNull TextView tipsTv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.closeContainer = closeContainer;
    this.contentIv = contentIv;
    this.goSettingTv = goSettingTv;
    this.serviceTv = serviceTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGameAddShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the returned root is detached and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameAddShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_add_shortcut_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameAddShortcutPermissionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Lookup order is closeContainer, contentIv, goSettingTv, serviceTv, tipsTv, titleTv. If both
    // tipsTv and titleTv are absent, only tipsTv is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.closeContainer;
      RelativeLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.goSettingTv;
      TextView goSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (goSettingTv == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogGameAddShortcutPermissionBinding((FrameLayout) rootView, closeContainer,
          contentIv, goSettingTv, serviceTv, tipsTv, titleTv);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
