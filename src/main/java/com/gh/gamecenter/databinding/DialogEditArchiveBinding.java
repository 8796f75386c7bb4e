/*
 * Inflates dialog_edit_archive and binds five views by id: a hint TextView, an ImageView, an
 * EditText and two plain Views. bind looks them up in that order. It either returns a binding
 * holding all five or throws a NullPointerException naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_edit_archive: a FrameLayout root and the views its callers read.
 */
public final class DialogEditArchiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText contentEt;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View confirmTv;

  @NonNull
  public final View cancelTv;

  private DialogEditArchiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView hintTv,
      @NonNull ImageView clearIv,
      @NonNull EditText contentEt,
      @NonNull View confirmTv,
      @NonNull View cancelTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.clearIv = clearIv;
    this.contentEt = contentEt;
    this.confirmTv = confirmTv;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached so that bind receives the inflated root, not the parent. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_edit_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditArchiveBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      // A view under contentEt that is not an EditText throws ClassCastException at this
      // assignment.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      View confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      View cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // All five views were found; the root cast requires dialog_edit_archive's root element to be
      // a FrameLayout.
      return new DialogEditArchiveBinding((FrameLayout) rootView, hintTv, clearIv, contentEt, confirmTv, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
