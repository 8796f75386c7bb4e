package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of R.layout.dialog_share_archive. Every field is assigned once in the
 * constructor and never changes afterwards.
 */
public final class DialogShareArchiveBinding implements c_2 {
  @m0_2
  public final FrameLayout rootView;

  @m0_2
  public final TextView cancelText;

  @m0_2
  public final View centerDivider;

  @m0_2
  public final ImageView clearDescImage;

  @m0_2
  public final ImageView clearTitleImage;

  @m0_2
  public final TextView confirmText;

  @m0_2
  public final View descBackground;

  @m0_2
  public final EditText descEdit;

  @m0_2
  public final View lineView;

  @m0_2
  public final View titleBackground;

  @m0_2
  public final EditText titleEdit;

  @m0_2
  public final TextView titleText;

  /**
   * The constructor does no null checks of its own. bind() is what ensures every child view was
   * found first.
   */
  public DialogShareArchiveBinding(@m0_2 FrameLayout rootView, @m0_2 TextView cancelText,
      @m0_2 View centerDivider, @m0_2 ImageView clearDescImage,
      @m0_2 ImageView clearTitleImage, @m0_2 TextView confirmText,
      @m0_2 View descBackground, @m0_2 EditText descEdit, @m0_2 View lineView,
      @m0_2 View titleBackground, @m0_2 EditText titleEdit, @m0_2 TextView titleText) {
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
  @m0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogShareArchiveBinding inflate(@m0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogShareArchiveBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root rather than the parent,
    // and that root is what bind() needs.
    View root = inflater.inflate(R.layout.dialog_share_archive, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogShareArchiveBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelText = (TextView) d_2.a(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = d_2.a(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.clearDescIv;
      ImageView clearDescImage = (ImageView) d_2.a(rootView, id);
      if (clearDescImage == null) {
        break missingId;
      }

      id = R.id.clearTitleIv;
      ImageView clearTitleImage = (ImageView) d_2.a(rootView, id);
      if (clearTitleImage == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmText = (TextView) d_2.a(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.descBg;
      View descBackground = d_2.a(rootView, id);
      if (descBackground == null) {
        break missingId;
      }

      id = R.id.descEt;
      EditText descEdit = (EditText) d_2.a(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = d_2.a(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBackground = d_2.a(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.titleEt;
      EditText titleEdit = (EditText) d_2.a(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogShareArchiveBinding((FrameLayout) rootView, cancelText, centerDivider,
          clearDescImage, clearTitleImage, confirmText, descBackground, descEdit, lineView,
          titleBackground, titleEdit, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
