/*
 * Holds typed references to the seven views of the dialog_fragment_speed_replace_game layout: five
 * TextViews, among them tvContent and tipsTv, and the plain views confirmBtn and cancelBtn.
 * Inflation runs through the overloads into bind, which looks the views up one by one in field
 * order. It either returns a fully populated binding or throws for the first missing id. Callers
 * then read the public final fields and take the FrameLayout from getRoot.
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
import com.gh.gamecenter.R;

/**
 * View binding for dialog_fragment_speed_replace_game: a FrameLayout root and the views its callers read.
 */
public final class DialogFragmentSpeedReplaceGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View confirmBtn;

  @NonNull
  public final View cancelBtn;

  @NonNull
  public final TextView tipsTv;

  /**
   * Only bind calls this, and only after every lookup returned a view, so all seven fields are
   * non-null.
   */
  private DialogFragmentSpeedReplaceGameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent,
      @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit,
      @NonNull TextView tvConfirm,
      @NonNull View confirmBtn,
      @NonNull View cancelBtn,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvConfirm = tvConfirm;
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSpeedReplaceGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSpeedReplaceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the result is the layout root itself; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_speed_replace_game, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSpeedReplaceGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the absent view; e.g. with
    // tvConfirm missing, the error names tvConfirm and confirmBtn, cancelBtn and tipsTv are never
    // looked up.
    missingId: {
      id = R.id.tvContent;
      // The generic lookup casts at assignment, so a view with this id of another type than
      // TextView throws ClassCastException here.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      View cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new DialogFragmentSpeedReplaceGameBinding((FrameLayout) rootView, tvContent, tvCancel, tvSubmit, tvConfirm, confirmBtn, cancelBtn, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
