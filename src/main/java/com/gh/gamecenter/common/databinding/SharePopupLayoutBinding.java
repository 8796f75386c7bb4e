/*
 * Holds typed references to the share_popup_layout views: a RelativeLayout root and a RecyclerView
 * found by ID. The two-argument inflate builds the tree from the layout resource and optionally
 * attaches it. It then calls bind, which throws NullPointerException naming rv_window if that view
 * is missing.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePopupLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set by bind to the root itself, so parent and rootView are the same RelativeLayout; it is
   * unrelated to the ViewGroup parameter of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView rvWindow;

  public SharePopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull RecyclerView rvWindow) {
    this.rootView = rootView;
    this.parent = parent;
    this.rvWindow = rvWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when rv_window exists.
    RelativeLayout parent = (RelativeLayout) rootView;

    // With a single required child, no labeled block is needed; the check and throw sit directly
    // after the one lookup.
    int id = R.id.rv_window;
    RecyclerView rvWindow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvWindow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SharePopupLayoutBinding((RelativeLayout) rootView, parent, rvWindow);
  }

  @NonNull
  public static SharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, used only for layout params; attaching is done below
    // and needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.share_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
