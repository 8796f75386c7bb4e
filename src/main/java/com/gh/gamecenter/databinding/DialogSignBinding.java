package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_sign, with seven required children under a FrameLayout root.
 */
public final class DialogSignBinding implements c_2 {
  @m0_2
  public final FrameLayout rootView;

  @m0_2
  public final View centerDivider;

  @m0_2
  public final TextView contentText;

  @m0_2
  public final TextView contentText2;

  @m0_2
  public final TextView negativeButton;

  @m0_2
  public final TextView positiveButton;

  @m0_2
  public final TextView titleText;

  /**
   * This field is filled from R.id.questionsdetail_line_top. The field name does not follow the
   * id, so search by the id when editing the layout.
   */
  @m0_2
  public final View topLine;

  public DialogSignBinding(@m0_2 FrameLayout rootView, @m0_2 View centerDivider,
      @m0_2 TextView contentText, @m0_2 TextView contentText2,
      @m0_2 TextView negativeButton, @m0_2 TextView positiveButton,
      @m0_2 TextView titleText, @m0_2 View topLine) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.contentText = contentText;
    this.contentText2 = contentText2;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.topLine = topLine;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogSignBinding inflate(@m0_2 LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogSignBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is returned and passed to bind().
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogSignBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id always names the view being looked up, so after any break it identifies the first missing
    // one. For example, if dialog_content and dialog_title are both absent, dialog_content is
    // reported.
    missingId: {
      id = R.id.centerDivider;
      View centerDivider = d_2.a(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView contentText = (TextView) d_2.a(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_content2;
      TextView contentText2 = (TextView) d_2.a(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView negativeButton = (TextView) d_2.a(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView positiveButton = (TextView) d_2.a(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.questionsdetail_line_top;
      View topLine = d_2.a(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogSignBinding((FrameLayout) rootView, centerDivider, contentText, contentText2,
          negativeButton, positiveButton, titleText, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
