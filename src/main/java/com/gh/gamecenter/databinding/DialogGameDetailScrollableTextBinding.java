/*
 * Collects the views of the dialog_game_detail_scrollable_text layout into typed fields: four
 * TextViews and the ImageView closeButton. Each inflate overload inflates the layout and hands the
 * root to bind, which searches the five ids in field order. It stops at the first absent one to
 * throw a NullPointerException with its resource name, and otherwise returns a binding holding the
 * FrameLayout root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_game_detail_scrollable_text: a FrameLayout root and the views its callers read.
 */
public final class DialogGameDetailScrollableTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topLeftTv;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView closeButton;

  /**
   * Called from bind alone, once every lookup has succeeded, so no field is null.
   */
  private DialogGameDetailScrollableTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView topLeftTv,
      @NonNull TextView topRightTv,
      @NonNull TextView contentTv,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.topLeftTv = topLeftTv;
    this.topRightTv = topRightTv;
    this.contentTv = contentTv;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDetailScrollableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDetailScrollableTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attaching off so the returned view is this layout's root; parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_game_detail_scrollable_text, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDetailScrollableTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view not found; e.g. if
    // contentTv is absent, the error names contentTv and closeButton is not searched.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLeftTv;
      TextView topLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTv == null) {
        break missingId;
      }

      id = R.id.topRightTv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The generic lookup casts at this assignment, so a closeButton view that is not an
      // ImageView throws ClassCastException.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogGameDetailScrollableTextBinding((FrameLayout) rootView, titleTv, topLeftTv, topRightTv, contentTv, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
