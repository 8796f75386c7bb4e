/*
 * Inflates dialog_edit_history and binds four views by id, one of them a FrameLayout content
 * container inside the FrameLayout root. bind checks cancelTv, maskView, contentContainer and
 * closeButton in that order and returns a binding only if all four exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_edit_history: a FrameLayout root and the views its callers read.
 */
public final class DialogEditHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cancelTv;

  @NonNull
  public final View maskView;

  /**
   * Typed FrameLayout, so the view under contentContainer must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View closeButton;

  private DialogEditHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull View cancelTv,
      @NonNull View maskView,
      @NonNull FrameLayout contentContainer,
      @NonNull View closeButton) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.maskView = maskView;
    this.contentContainer = contentContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports the right id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      View cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the cast also requires a FrameLayout root.
      return new DialogEditHistoryBinding((FrameLayout) rootView, cancelTv, maskView, contentContainer, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking closeButton gets through three lookups and fails here with
    // that id's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
