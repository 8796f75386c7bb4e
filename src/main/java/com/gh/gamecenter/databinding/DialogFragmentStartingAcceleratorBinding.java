/*
 * Wraps the views of the dialog_fragment_starting_accelerator layout: a FrameLayout root, the
 * LottieAnimationView progressBar and the TextView tvProgress. inflate builds the tree from that
 * layout and passes it to bind. bind resolves both children by ID before it constructs the
 * binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentStartingAcceleratorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView tvProgress;

  public DialogFragmentStartingAcceleratorBinding(@NonNull FrameLayout root,
      @NonNull LottieAnimationView progressBar, @NonNull TextView tvProgress) {
    this.root = root;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentStartingAcceleratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStartingAcceleratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_starting_accelerator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStartingAcceleratorBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Example: if progress_bar resolves but tv_progress does not, id is R.id.tv_progress at the
    // break, and the exception names that resource.
    missingId: {
      id = R.id.progress_bar;
      // findChildViewById returns the requested type through an unchecked cast. A view of another
      // class under this ID therefore fails with ClassCastException on assignment and never
      // reaches the missing-view path.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogFragmentStartingAcceleratorBinding((FrameLayout) rootView, progressBar,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
