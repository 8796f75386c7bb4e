/*
 * Binds an item whose LinearLayout root contains one required RecyclerView, found by id in bind.
 * Both inflate overloads end in bind, which throws a NullPointerException naming that id when the
 * view is absent and otherwise returns a binding holding root and list.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFollowRecommendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommends;

  public RecyclerFollowRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommends) {
    this.rootView = rootView;
    this.rvRecommends = rvRecommends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFollowRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_follow_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowRecommendListBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_recommends;
      RecyclerView rvRecommends = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommends == null) {
        break missingId;
      }

      // The root is cast only after the list was found.
      return new RecyclerFollowRecommendListBinding((LinearLayout) rootView, rvRecommends);
    }
    // Only reached by the break, turning the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
