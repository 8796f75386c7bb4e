/*
 * Wraps the dialog_vspace_32 layout: a FrameLayout root holding nine required child views, among
 * them a DownloadButton and two views typed only as View. inflate builds the tree and hands it to
 * bind. bind resolves every ID one after another and stops at the first that is absent, throwing
 * with its resource name instead of returning a partly filled holder.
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

public final class DialogVspace32Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as View, so any widget carrying the bgView ID satisfies the lookup; the same holds for
   * dragClose.
   */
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
  public final TextView installed;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView vspace32;

  @NonNull
  public final TextView vspace64;

  /**
   * Assigns each argument to its field as given; bind calls it only after every lookup has
   * succeeded.
   */
  public DialogVspace32Binding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull TextView desc, @NonNull DownloadButton downloadButton,
      @NonNull LinearLayout downloadContainer, @NonNull View dragClose,
      @NonNull TextView installed, @NonNull TextView privacyPolicy, @NonNull TextView vspace32,
      @NonNull TextView vspace64) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.desc = desc;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.dragClose = dragClose;
    this.installed = installed;
    this.privacyPolicy = privacyPolicy;
    this.vspace32 = vspace32;
    this.vspace64 = vspace64;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVspace32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVspace32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned root is always
    // the layout's own root, never the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_vspace_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVspace32Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent the exception reports the
      // earliest. With bgView present but both descTv and installedTv absent, the message names
      // descTv.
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

      // findChildViewById returns whatever view carries downloadBtn cast to DownloadButton. A
      // layout using another widget type for this ID therefore fails with ClassCastException
      // rather than the missing-view error.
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

      id = R.id.installedTv;
      TextView installed = ViewBindings.findChildViewById(rootView, id);
      if (installed == null) {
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

      id = R.id.vspace64Tv;
      TextView vspace64 = ViewBindings.findChildViewById(rootView, id);
      if (vspace64 == null) {
        break missingId;
      }

      return new DialogVspace32Binding((FrameLayout) rootView, bgView, desc, downloadButton,
          downloadContainer, dragClose, installed, privacyPolicy, vspace32, vspace64);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
