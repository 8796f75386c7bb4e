/*
 * Wraps the dialog_game_off_service layout in typed fields: two TextViews, the plain views okTv
 * and confirmBtn, and two LinearLayouts, container and siteContainer. Each inflate overload feeds
 * the layout root to bind, which resolves the six ids in field order. It aborts with a
 * NullPointerException naming the first absent id, and otherwise builds the binding with the
 * FrameLayout root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_game_off_service: a FrameLayout root and the views its callers read.
 */
public final class DialogGameOffServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View okTv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View confirmBtn;

  @NonNull
  public final LinearLayout siteContainer;

  /**
   * Called only from bind after all six lookups succeed, so no field is null.
   */
  private DialogGameOffServiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView contentTv,
      @NonNull View okTv,
      @NonNull LinearLayout container,
      @NonNull View confirmBtn,
      @NonNull LinearLayout siteContainer) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.okTv = okTv;
    this.container = container;
    this.confirmBtn = confirmBtn;
    this.siteContainer = siteContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameOffServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameOffServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the layout root as the returned view; a given parent still supplies
    // layout params, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.dialog_game_off_service, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameOffServiceBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being searched before each lookup, so after a break it names the missing
    // view; e.g. with container absent, confirmBtn and siteContainer are never looked up.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      View okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.container;
      // The lookup casts at this assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.siteContainer;
      LinearLayout siteContainer = ViewBindings.findChildViewById(rootView, id);
      if (siteContainer == null) {
        break missingId;
      }

      return new DialogGameOffServiceBinding((FrameLayout) rootView, titleTv, contentTv, okTv, container, confirmBtn, siteContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
