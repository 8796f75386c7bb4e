/*
 * Binds the gamedetail_item_comments layout, whose LinearLayout root also serves as the comments
 * container, plus a RecyclerView and two text views. bind uses the root itself for commentsLayout
 * and then looks up the three children by id. If one is missing, it throws with the name of the
 * first missing id. inflate inflates the layout and delegates to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemCommentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout commentsLayout;

  /**
   * Found under the id recyclerview, not recycler_view as in the slide item layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAll;

  public GamedetailItemCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentsLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.commentsLayout = commentsLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.gamedetail_item_comments, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemCommentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout commentsLayout = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only after recyclerview, titleTv and tv_all are all found.
      return new GamedetailItemCommentsBinding((LinearLayout) rootView, commentsLayout,
          recyclerView, titleTv, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
