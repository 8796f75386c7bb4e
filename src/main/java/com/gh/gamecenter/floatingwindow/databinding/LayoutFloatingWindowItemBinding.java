/*
 * Holds typed references to a floating-window item's ConstraintLayout root, its close ImageView
 * and its image view. The inflate overloads build the tree from the item layout resource,
 * optionally add it to a parent, and then call bind. bind looks up the children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.gh.gamecenter.floatingwindow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.R;

public final class LayoutFloatingWindowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final WrapContentDraweeView imageIv;

  public LayoutFloatingWindowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull WrapContentDraweeView imageIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the item root itself is returned; it is added to
    // parent only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_floating_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // id is overwritten only after closeIv was found. For example, if closeIv exists but imageIv
      // does not, the error names imageIv's resource.
      id = R.id.imageIv;
      WrapContentDraweeView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutFloatingWindowItemBinding((ConstraintLayout) rootView, closeIv, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
