/*
 * Collects the views of the activity_game_comment_logs layout: a top LinearLayout, a TextView held
 * as delete, and a SwipeRefreshLayout and RecyclerView bound from list_refresh and list_rv.
 * inflate builds the tree and passes it to bind, which looks up the three children by id and
 * throws, naming the id, when one is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameCommentLogsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Stores the views as given without checks; bind is what ensures none of them is null.
   */
  public ActivityGameCommentLogsBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.delete = delete;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCommentLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCommentLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens below, only when attachToParent is
    // true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_comment_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCommentLogsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so a break leaves id on the missing view. With
    // delete present and list_refresh absent, the message names list_refresh and list_rv is never
    // looked up.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityGameCommentLogsBinding((LinearLayout) rootView, delete, listRefresh,
          listRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
