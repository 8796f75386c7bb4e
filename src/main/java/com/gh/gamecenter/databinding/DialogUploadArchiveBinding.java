/*
 * Holds direct references to the views of the dialog_upload_archive layout under a FrameLayout
 * root: four TextViews, an EditText, an ImageView and three plain Views. inflate creates the tree
 * and bind resolves all nine children in a fixed order. Once an instance exists, every field is
 * non-null and points into that one tree.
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

public final class DialogUploadArchiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * centerDivider, contentBg and lineView are bound as plain View, so only View methods such as
   * visibility or background are available on them without a cast.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View contentBg;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  public DialogUploadArchiveBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull View centerDivider, @NonNull ImageView clearIv, @NonNull TextView confirmTv,
      @NonNull View contentBg, @NonNull EditText contentEt, @NonNull TextView descTv,
      @NonNull View lineView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.centerDivider = centerDivider;
    this.clearIv = clearIv;
    this.confirmTv = confirmTv;
    this.contentBg = contentBg;
    this.contentEt = contentEt;
    this.descTv = descTv;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent, the layout params declared on the XML root are not applied, because there
   * is no parent to build them from. With a non-null parent they are applied even when
   * attachToParent is false.
   */
  @NonNull
  public static DialogUploadArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadArchiveBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, with both contentEt and titleTv absent, the message reports contentEt because
    // it is looked up first.
    int id;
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

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentBg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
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

      return new DialogUploadArchiveBinding((FrameLayout) rootView, cancelTv, centerDivider,
          clearIv, confirmTv, contentBg, contentEt, descTv, lineView, titleTv);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable. This line is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
