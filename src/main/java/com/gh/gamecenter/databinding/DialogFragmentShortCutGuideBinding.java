/*
 * Binds the views of the dialog_fragment_short_cut_guide layout to typed fields: the CheckBox
 * cbNeverRemind and the plain views tvCancel and tvSubmit. The inflate overloads inflate the
 * layout and hand the root to bind, which checks the three ids in field order and fails fast on
 * the first one absent. A binding is created only when all three exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_fragment_short_cut_guide: a FrameLayout root and the views its callers read.
 */
public final class DialogFragmentShortCutGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbNeverRemind;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvSubmit;

  /**
   * Reached only from bind after all three lookups succeeded, so no field is ever null.
   */
  private DialogFragmentShortCutGuideBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbNeverRemind,
      @NonNull View tvCancel,
      @NonNull View tvSubmit) {
    this.rootView = rootView;
    this.cbNeverRemind = cbNeverRemind;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShortCutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShortCutGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_short_cut_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShortCutGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbNeverRemind;
      // The lookup is generic, so a view with this id that is not a CheckBox fails with
      // ClassCastException at this assignment.
      CheckBox cbNeverRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNeverRemind == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      View tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogFragmentShortCutGuideBinding((FrameLayout) rootView, cbNeverRemind, tvCancel, tvSubmit);
    }
    // id still holds the last id tried; e.g. if cbNeverRemind exists but tvCancel does not, the
    // message names tvCancel and tvSubmit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
