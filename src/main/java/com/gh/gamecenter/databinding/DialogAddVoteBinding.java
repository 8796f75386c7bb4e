/*
 * Binds the dialog_add_vote layout, whose FrameLayout root holds a title, an EditText, cancel and
 * confirm texts, two divider views and a confirm image. Callers inflate through either overload,
 * and each hands the new root to bind. bind finds every child, fails on the first that is absent,
 * and passes the views to the constructor. Instances only hold the references and do no work of
 * their own.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddVoteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  /**
   * An ImageView, separate from the confirmTv text; bind looks it up last.
   */
  @NonNull
  public final ImageView confirmBtn;

  public DialogAddVoteBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull View centerDivider, @NonNull TextView confirmTv, @NonNull EditText contentEt,
      @NonNull View lineView, @NonNull TextView titleTv, @NonNull ImageView confirmBtn) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.centerDivider = centerDivider;
    this.confirmTv = confirmTv;
    this.contentEt = contentEt;
    this.lineView = lineView;
    this.titleTv = titleTv;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching, so the root
    // has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it lends its layout params to the root. Attaching is done by hand
    // below so that the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.dialog_add_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddVoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancelTv, centerDivider, confirmTv, contentEt, lineView, titleTv,
    // confirmBtn. The first null breaks out with id left at that view, so later ids are never
    // checked.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogAddVoteBinding((FrameLayout) rootView, cancelTv, centerDivider, confirmTv,
          contentEt, lineView, titleTv, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
