/*
 * Wraps the item_filter_commodity_size layout: a FrameLayout root and one TextView found by ID.
 * inflate builds the tree and passes its root to bind, which can also be called on an existing
 * tree. bind either returns a binding holding that TextView or throws naming its ID. getRoot
 * returns the same root that was bound.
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
 * View binding for item_filter_commodity_size: a FrameLayout root and the views its callers read.
 */
public final class ItemFilterCommoditySizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sizeTv;

  private ItemFilterCommoditySizeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCommoditySizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCommoditySizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Root gets layout params from parent but is not attached yet, and attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_filter_commodity_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCommoditySizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sizeTv;
      // Only descendants of rootView are searched, and the hit is cast to TextView.
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      return new ItemFilterCommoditySizeBinding((FrameLayout) rootView, sizeTv);
    }
    // With a single lookup, the only ID this message can name is sizeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
