/*
 * Binds the dialog_archive_loading layout: a LinearLayout with a description text, a ProgressBar
 * and a progress text. inflate creates the views and passes them to bind. bind resolves the three
 * children and returns a binding whose final fields give direct access to them.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogArchiveLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descTv;

  /**
   * The ProgressBar found under R.id.progressBar; the binding sets no progress and leaves that to
   * whoever holds it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  public DialogArchiveLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView descTv,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArchiveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArchiveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is passed. A true attachToParent then adds the
    // root through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_archive_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArchiveLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if descTv is absent, neither progressBar nor progressTv
    // is searched.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new DialogArchiveLoadingBinding((LinearLayout) rootView, descTv, progressBar,
          progressTv);
    }
    // Builds a readable name, such as package:id/progressTv, instead of reporting the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
