/*
 * Wraps an inflated popup layout with a FrameLayout root and a LinearLayout found by id
 * contentContainer. inflate creates the tree, and bind returns the holder or throws a
 * NullPointerException naming contentContainer when it is absent.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutPopupContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  public LayoutPopupContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; when attachToParent is true the view is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The container field comes from the child with id contentContainer, so it is a separate
      // view from root.
      id = R.id.contentContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here after the container was
      // found.
      return new LayoutPopupContainerBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
