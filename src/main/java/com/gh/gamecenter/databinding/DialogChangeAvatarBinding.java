/*
 * Binds the dialog_change_avatar layout: a FrameLayout root and six required children. The inflate
 * overloads delegate to bind, which finds the children by id in a fixed order and fails with a
 * NullPointerException naming the first absent one. Every child is typed as plain View, so bind
 * checks only that each id exists, not what kind of view carries it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_change_avatar: a FrameLayout root and the views its callers read.
 */
public final class DialogChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Because these fields are plain View, a caller needing a subclass method must cast; the binding
   * itself never fixes the class.
   */
  @NonNull
  public final View localUploadTv;

  @NonNull
  public final View defaultTv;

  @NonNull
  public final View cancelBtn;

  @NonNull
  public final View uploadBtn;

  @NonNull
  public final View defaultAvatarBtn;

  @NonNull
  public final View closeBtn;

  /**
   * Private; bind calls it only after all six lookups have produced non-null views.
   */
  private DialogChangeAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull View localUploadTv,
      @NonNull View defaultTv,
      @NonNull View cancelBtn,
      @NonNull View uploadBtn,
      @NonNull View defaultAvatarBtn,
      @NonNull View closeBtn) {
    this.rootView = rootView;
    this.localUploadTv = localUploadTv;
    this.defaultTv = defaultTv;
    this.cancelBtn = cancelBtn;
    this.uploadBtn = uploadBtn;
    this.defaultAvatarBtn = defaultAvatarBtn;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, so the
    // caller sets layout params if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching follows below, once and only on request.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit to the error path. Full success
    // returns from inside the block.
    missingId: {
      id = R.id.localUploadTv;
      // ViewBindings.findChildViewById looks only among the root's descendants, so the root's own
      // id is not matched.
      View localUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (localUploadTv == null) {
        break missingId;
      }

      id = R.id.defaultTv;
      View defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      View cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      View uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.defaultAvatarBtn;
      View defaultAvatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatarBtn == null) {
        break missingId;
      }

      // closeBtn is checked last. If both cancelBtn and closeBtn are missing, cancelBtn is the one
      // reported.
      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws a ClassCastException
      // here.
      return new DialogChangeAvatarBinding((FrameLayout) rootView, localUploadTv, defaultTv, cancelBtn, uploadBtn, defaultAvatarBtn, closeBtn);
    }
    // getResourceName turns the stored numeric id into a readable name for the message. It throws
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
