/*
 * Binds the dialog_pass_regulation layout, whose root is a FrameLayout, to its two children: a
 * Fresco SimpleDraweeView and a TextView. inflate feeds the new view tree to bind. bind returns
 * the binding only if both views are found, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class DialogPassRegulationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView dialogIcon;

  /**
   * Bound from R.id.dialog_ok, an id that differs from the field's name, so the layout must keep
   * that id for the lookup to succeed.
   */
  @NonNull
  public final TextView okText;

  public DialogPassRegulationBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView dialogIcon, @NonNull TextView okText) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.okText = okText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pass_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassRegulationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_icon;
      SimpleDraweeView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      // Checked after dialog_icon, so when both views are missing the message names dialog_icon.
      id = R.id.dialog_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the given root is some other view
      // type.
      return new DialogPassRegulationBinding((FrameLayout) rootView, dialogIcon, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
