/*
 * Binds the dialog_sign layout to typed fields under a FrameLayout root: a title, two content
 * texts, negative and positive buttons, and two plain View separators. The inflate overloads
 * produce the view tree and delegate to bind, so both construction paths share the same checks.
 * bind resolves seven IDs in a fixed order and returns a binding only when every one is found. The
 * first absent ID becomes a NullPointerException carrying its resource name.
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

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final TextView contentText;

  /**
   * Comes from R.id.dialog_content2, separate from contentText, which uses R.id.dialog_content.
   */
  @NonNull
  public final TextView contentText2;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.questionsdetail_line_top; the field name and the ID differ, so renaming either
   * one needs the lookup in bind kept in step.
   */
  @NonNull
  public final View topLine;

  public DialogSignBinding(@NonNull FrameLayout rootView, @NonNull View centerDivider,
      @NonNull TextView contentText, @NonNull TextView contentText2,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull TextView titleText, @NonNull View topLine) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView itself rather than letting the inflater attach, so the method can still return
   * the layout's own root; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_content2;
      TextView contentText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last of the seven lookups, so a missing questionsdetail_line_top is reported
      // only after the six earlier IDs have all been found.
      id = R.id.questionsdetail_line_top;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DialogSignBinding((FrameLayout) rootView, centerDivider, contentText, contentText2,
          negativeButton, positiveButton, titleText, topLine);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
