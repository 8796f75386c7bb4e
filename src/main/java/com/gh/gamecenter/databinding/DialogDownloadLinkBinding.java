/*
 * Gives typed access to dialog_download_link, whose root is a MaxHeightLinearLayout holding a
 * title TextView, a confirm TextView and a WebView. bind finds the three children and builds the
 * binding. inflate and inflateStandalone inflate the layout first and then call bind, so all three
 * routes share the same checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaxHeightLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownloadLinkBinding implements ViewBinding {
  @NonNull
  public final MaxHeightLinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  public DialogDownloadLinkBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    // Returns the concrete MaxHeightLinearLayout type rather than View, so callers can use its own
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static DialogDownloadLinkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups for confirm, title and web_view stop at the first null, with id kept on the
    // failing one.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to MaxHeightLinearLayout; a layout rooted in any other class fails here.
      return new DialogDownloadLinkBinding((MaxHeightLinearLayout) rootView, confirm, title,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDownloadLinkBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params during inflation; the addView below attaches
    // only if asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
