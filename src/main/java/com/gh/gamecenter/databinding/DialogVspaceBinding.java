/*
 * Creates the view holder for the dialog_vspace layout: a FrameLayout root with six required
 * children, one a LinearLayout under the iconContainer ID. Each inflate overload produces the tree
 * and passes it to bind. bind resolves the IDs in order, constructing the holder when all are
 * present and otherwise throwing with the name of the first ID it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVspaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final View dragClose;

  /**
   * Only the container is held; the views inside it, if any, are reached through it rather than
   * through their own fields.
   */
  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView privacyPolicy;

  public DialogVspaceBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull TextView desc, @NonNull DownloadButton downloadButton, @NonNull View dragClose,
      @NonNull LinearLayout iconContainer, @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.desc = desc;
    this.downloadButton = downloadButton;
    this.dragClose = dragClose;
    this.iconContainer = iconContainer;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vspace, parent, false);
    // When attachToParent is true, the view is added as the parent's last child. Its layout params
    // were already set from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVspaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.drag_close;
      View dragClose = ViewBindings.findChildViewById(rootView, id);
      if (dragClose == null) {
        break missingId;
      }

      // Any View subtype other than LinearLayout carrying iconContainer makes this assignment
      // throw ClassCastException before the null check is reached.
      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout's top element is one; bind on a root of
      // another type throws ClassCastException here.
      return new DialogVspaceBinding((FrameLayout) rootView, bgView, desc, downloadButton, dragClose,
          iconContainer, privacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
