/*
 * Wraps the dialog_input_url layout: its FrameLayout root, an EditText and a confirm view, each
 * found by ID. Callers either call inflate, which builds the view tree and hands it to bind, or
 * call bind on a tree they already have. bind looks the two views up in order and throws if either
 * is absent, so any instance holds non-null views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_input_url: a FrameLayout root and the views its callers read.
 */
public final class DialogInputUrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText reprintUrlEt;

  @NonNull
  public final View confirmTv;

  /**
   * Private, so bind is the only way to create an instance, and it checks every view first.
   */
  private DialogInputUrlBinding(@NonNull FrameLayout rootView,
      @NonNull EditText reprintUrlEt,
      @NonNull View confirmTv) {
    this.rootView = rootView;
    this.reprintUrlEt = reprintUrlEt;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for root while
    // root itself stays the return value. Attaching is then done by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputUrlBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the ID that was not found. The
    // message then reads, for example, "Missing required view with ID: package:id/confirmTv".
    missingId: {
      id = R.id.reprintUrlEt;
      EditText reprintUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (reprintUrlEt == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      View confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      return new DialogInputUrlBinding((FrameLayout) rootView, reprintUrlEt, confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
