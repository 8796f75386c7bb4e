/*
 * Wraps the views of the dialog_fragment_speed_without_login layout in typed final fields: a
 * FrameLayout root and three TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID and either returns the binding or throws an exception
 * naming the first view it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentSpeedWithoutLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public DialogFragmentSpeedWithoutLoginBinding(@NonNull FrameLayout root,
      @NonNull TextView tvContent, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentSpeedWithoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSpeedWithoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, because attachToRoot is false;
    // the parent only supplies layout parameters. The root is attached by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_speed_without_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSpeedWithoutLoginBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. The
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogFragmentSpeedWithoutLoginBinding((FrameLayout) rootView, tvContent,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
