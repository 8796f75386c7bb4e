/*
 * Gives typed access to the content list, the tv_all text and the title of the
 * recycler_follow_common_content layout. Both inflate overloads inflate the layout, optionally
 * attach it to a parent and then delegate to bind. bind looks up rv_content, tv_all and tv_title
 * in that order, and stops at the first absent one with an exception carrying its resource name.
 * Either way, a caller gets a binding with every field set or no binding at all.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class RecyclerFollowCommonContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  public RecyclerFollowCommonContentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAll, @NonNull TextView tvTitle) {
    this.root = root;
    this.rvContent = rvContent;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerFollowCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the new layout itself, which is what bind needs;
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.recycler_follow_common_content, parent, false);
    // With attachToParent true and parent null this would fail, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowCommonContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new RecyclerFollowCommonContentBinding((ConstraintLayout) rootView, rvContent, tvAll,
          tvTitle);
    }
    // For example, if only tv_title is absent, the first two lookups succeed and id ends as
    // R.id.tv_title, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
