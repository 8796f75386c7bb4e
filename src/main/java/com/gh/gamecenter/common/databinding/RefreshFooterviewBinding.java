/*
 * Binds the refresh_footerview layout, whose LinearLayout root contains a loading TextView and a
 * ProgressBar. The inflate overloads inflate the layout, attach it only on request and then call
 * bind. bind looks up the two children by ID and throws with the resource name of the first one
 * missing. The root is exposed twice, as rootView and as footerContainer.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class RefreshFooterviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ProgressBar progressBar;

  public RefreshFooterviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingText, @NonNull LinearLayout footerContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.footerContainer = footerContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below does it and parent must
    // not be null.
    View root = inflater.inflate(R.layout.refresh_footerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterviewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any missing child view breaks out to report its resource name.
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // footerContainer is the root itself, so it needs no lookup; the cast also means a root that
      // is not a LinearLayout throws ClassCastException here, before progress_bar is checked.
      LinearLayout footerContainer = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView and footerContainer receive the same LinearLayout object.
      return new RefreshFooterviewBinding((LinearLayout) rootView, loadingText, footerContainer,
          progressBar);
    }
    // Converts the saved int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
