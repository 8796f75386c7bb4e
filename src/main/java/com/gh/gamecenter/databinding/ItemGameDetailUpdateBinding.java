/*
 * Inflates or wraps the item_game_detail_update layout and keeps direct references to its four
 * text views, so callers can fill title, version, time and content without repeated lookups. Both
 * inflate overloads end in bind. bind is the single place that resolves the views and builds an
 * instance. getRoot hands back the FrameLayout root for adding to a container.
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
 * View binding for item_game_detail_update: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView contentTv;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemGameDetailUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView versionTv,
      @NonNull TextView timeTv,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
    this.timeTv = timeTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater take layout params from the parent without
   * attaching. The addView below attaches only when asked, and a true attachToParent then needs a
   * non-null parent.
   */
  @NonNull
  public static ItemGameDetailUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to the view it could not find.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemGameDetailUpdateBinding((FrameLayout) rootView, titleTv, versionTv, timeTv, contentTv);
    }
    // getResourceName yields the full resource name. For example, a missing versionTv after
    // titleTv was found gives a message ending in "id/versionTv", so the first missing view in
    // lookup order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
