/*
 * Binds the dialog_share_archive layout to typed fields, so callers reach its two EditText fields,
 * their clear icons, the cancel and confirm texts, and the divider and background views without
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each child by ID in a fixed order and builds the binding only when all eleven are
 * found. A missing child ends bind with a NullPointerException naming that ID, and a root that is
 * not a FrameLayout fails the final cast. The binding holds nothing beyond the final view
 * references set in its constructor.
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

public final class DialogShareArchiveBinding implements ViewBinding {
  /**
   * The same FrameLayout that bind received; getRoot returns it, so this is the view a dialog or
   * parent should host.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from R.id.cancelTv; several field names differ from their IDs, so use bind to match
   * them when editing the layout.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final ImageView clearDescImage;

  @NonNull
  public final ImageView clearTitleImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View descBackground;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final View lineView;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references as given and checks none of them; bind is the path that ensures each one
   * is non-null.
   */
  public DialogShareArchiveBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelText,
      @NonNull View centerDivider, @NonNull ImageView clearDescImage,
      @NonNull ImageView clearTitleImage, @NonNull TextView confirmText,
      @NonNull View descBackground, @NonNull EditText descEdit, @NonNull View lineView,
      @NonNull View titleBackground, @NonNull EditText titleEdit, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.centerDivider = centerDivider;
    this.clearDescImage = clearDescImage;
    this.clearTitleImage = clearTitleImage;
    this.confirmText = confirmText;
    this.descBackground = descBackground;
    this.descEdit = descEdit;
    this.lineView = lineView;
    this.titleBackground = titleBackground;
    this.titleEdit = titleEdit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it while attach stays
   * false, so the addView below decides attachment; attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static DialogShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareArchiveBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the ID whose lookup returned null, and the code after this
    // block turns it into the message. For example, if cancelTv is found but centerDivider is not,
    // the error names centerDivider and the remaining nine lookups never run.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.clearDescIv;
      ImageView clearDescImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearDescImage == null) {
        break missingId;
      }

      id = R.id.clearTitleIv;
      ImageView clearTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearTitleImage == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.descBg;
      View descBackground = ViewBindings.findChildViewById(rootView, id);
      if (descBackground == null) {
        break missingId;
      }

      id = R.id.descEt;
      EditText descEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new DialogShareArchiveBinding((FrameLayout) rootView, cancelText, centerDivider,
          clearDescImage, clearTitleImage, confirmText, descBackground, descEdit, lineView,
          titleBackground, titleEdit, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
