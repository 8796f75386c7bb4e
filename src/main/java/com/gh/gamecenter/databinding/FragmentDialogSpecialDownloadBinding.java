/*
 * Binds the fragment_dialog_special_download layout, a ConstraintLayout root with a collapse
 * ImageView and a FrameLayout content container. inflate produces the view tree and forwards it to
 * bind, which finds both children by ID and either returns a complete binding or throws naming the
 * first ID it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogSpecialDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView collapseIv;

  /**
   * FrameLayout found under contentContainer; this binding only exposes it and puts nothing into
   * it.
   */
  @NonNull
  public final FrameLayout contentContainer;

  public FragmentDialogSpecialDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collapseIv, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.collapseIv = collapseIv;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpecialDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpecialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout's top view; attaching, if
    // requested, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_special_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpecialDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being looked up, so a break from either check leaves the failing one,
    // collapseIv or contentContainer, for the message.
    missingId: {
      id = R.id.collapseIv;
      ImageView collapseIv = ViewBindings.findChildViewById(rootView, id);
      if (collapseIv == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentDialogSpecialDownloadBinding((ConstraintLayout) rootView, collapseIv,
          contentContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
