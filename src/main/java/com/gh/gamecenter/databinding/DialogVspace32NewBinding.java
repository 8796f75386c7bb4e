/*
 * Binds the dialog_vspace_32_new layout, exposing its FrameLayout root and seven required
 * children, including a DownloadButton and a LinearLayout container. Control goes from either
 * inflate overload through bind, which checks the IDs in declaration order and only then calls the
 * constructor.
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

public final class DialogVspace32NewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final View dragClose;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView vspace32;

  /**
   * Public, so a holder can also be built directly from views the caller already has. The fields
   * are final and cannot be swapped later.
   */
  public DialogVspace32NewBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull TextView desc, @NonNull DownloadButton downloadButton,
      @NonNull LinearLayout downloadContainer, @NonNull View dragClose,
      @NonNull TextView privacyPolicy, @NonNull TextView vspace32) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.desc = desc;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.dragClose = dragClose;
    this.privacyPolicy = privacyPolicy;
    this.vspace32 = vspace32;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVspace32NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent-derived layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVspace32NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater turn the root's layout_ attributes into the
    // parent's params type without attaching it. addView then attaches only on request.
    View root = inflater.inflate(R.layout.dialog_vspace_32_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVspace32NewBinding bind(@NonNull View rootView) {
    // The IDs here include descTv, downloadBtn, drag_close, privacyPolicyTv and vspace32Tv, mapped
    // to fields without their suffixes. A view absent from the layout surfaces as a
    // NullPointerException at bind time, not as a null field later.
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

      id = R.id.downloadContainer;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.drag_close;
      View dragClose = ViewBindings.findChildViewById(rootView, id);
      if (dragClose == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.vspace32Tv;
      TextView vspace32 = ViewBindings.findChildViewById(rootView, id);
      if (vspace32 == null) {
        break missingId;
      }

      return new DialogVspace32NewBinding((FrameLayout) rootView, bgView, desc, downloadButton,
          downloadContainer, dragClose, privacyPolicy, vspace32);
    }
    // The ID value left in id after the break is turned back into its name, so the message
    // identifies which view is absent, for example ending in id/vspace32Tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
