/*
 * Binds the dialog_sertification layout: a RelativeLayout root holding a title, a content text, a
 * check box with its label, and two text buttons. bind checks the six children in a fixed order.
 * It either returns a binding that holds all of them or throws NullPointerException naming the
 * first ID it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogSertificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView negativeBn;

  @NonNull
  public final TextView positiveBn;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from field order: checkBoxText, content, negativeBn and positiveBn
   * come before checkBox. A caller building this directly must follow the parameter list, not the
   * field list. Several parameters share the TextView type, so a swap would still compile.
   */
  public DialogSertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkBoxText, @NonNull TextView content, @NonNull TextView negativeBn,
      @NonNull TextView positiveBn, @NonNull CheckBox checkBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxText = checkBoxText;
    this.content = content;
    this.negativeBn = negativeBn;
    this.positiveBn = positiveBn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sertification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkBoxText, content, negativeBn, positiveBn, checkBox, title; if both
    // checkBoxText and title are absent, the error names checkBoxText.
    missingId: {
      id = R.id.checkBoxText;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negativeBn;
      TextView negativeBn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBn == null) {
        break missingId;
      }

      id = R.id.positiveBn;
      TextView positiveBn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogSertificationBinding((RelativeLayout) rootView, checkBoxText, content,
          negativeBn, positiveBn, checkBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
