/*
 * Holds the views of the dialog_vspace_update_32_new layout: a FrameLayout root, a DownloadButton
 * and three TextViews. Both inflate overloads end in bind, which looks up contentTv, downloadBtn,
 * titleTv and vspace32Tv in that order. It returns a holder only if all four exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVspaceUpdate32NewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vspace32;

  /**
   * All five references are stored unchanged and the fields are final, so a holder always refers
   * to one fixed set of views.
   */
  public DialogVspaceUpdate32NewBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull DownloadButton downloadButton, @NonNull TextView title,
      @NonNull TextView vspace32) {
    this.rootView = rootView;
    this.content = content;
    this.downloadButton = downloadButton;
    this.title = title;
    this.vspace32 = vspace32;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVspaceUpdate32NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVspaceUpdate32NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater sets the root's layout params for that parent type; the false
    // flag leaves attachment to the addView call below.
    View root = inflater.inflate(R.layout.dialog_vspace_update_32_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVspaceUpdate32NewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup. If vspace32Tv is absent after the three earlier IDs resolve, the block breaks
      // with id still equal to R.id.vspace32Tv.
      id = R.id.vspace32Tv;
      TextView vspace32 = ViewBindings.findChildViewById(rootView, id);
      if (vspace32 == null) {
        break missingId;
      }

      return new DialogVspaceUpdate32NewBinding((FrameLayout) rootView, content, downloadButton,
          title, vspace32);
    }
    // Turns the failed numeric ID into its resource name, so the exception text names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
