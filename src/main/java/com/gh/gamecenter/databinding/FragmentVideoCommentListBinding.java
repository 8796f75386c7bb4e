/*
 * Gives typed access to the views of the fragment_video_comment_list layout: two count and label
 * texts, a filter row with a SegmentedFilterView, and a RecyclerView inside a SwipeRefreshLayout.
 * The inflate overloads inflate the layout and delegate to bind. bind finds each of the six
 * children by id, aborts with a NullPointerException naming the first one absent, and otherwise
 * returns an instance rooted at a RelativeLayout. The fields are fixed once set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.SegmentedFilterView;

public final class FragmentVideoCommentListBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; bind gets it by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView allCommentCountTv;

  @NonNull
  public final TextView allCommentTv;

  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SegmentedFilterView orderSfv;

  /**
   * Takes ready-made views and checks none of them; instances normally come from bind.
   */
  public FragmentVideoCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allCommentCountTv, @NonNull TextView allCommentTv,
      @NonNull RelativeLayout filterContainer, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv, @NonNull SegmentedFilterView orderSfv) {
    this.rootView = rootView;
    this.allCommentCountTv = allCommentCountTv;
    this.allCommentTv = allCommentTv;
    this.filterContainer = filterContainer;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.orderSfv = orderSfv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added to the parent only when
    // asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allCommentCountTv;
      // Each lookup assigns id first, so that a failed lookup leaves exactly that id for the error
      // message below.
      TextView allCommentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (allCommentCountTv == null) {
        break missingId;
      }

      id = R.id.allCommentTv;
      TextView allCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (allCommentTv == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      RelativeLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      // The field names use camel case while the layout ids here are list_refresh and list_rv;
      // renaming an id in the XML changes only the R.id constant used here.
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.orderSfv;
      SegmentedFilterView orderSfv = ViewBindings.findChildViewById(rootView, id);
      if (orderSfv == null) {
        break missingId;
      }

      // All six children exist at this point; the cast still throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentVideoCommentListBinding((RelativeLayout) rootView, allCommentCountTv,
          allCommentTv, filterContainer, listRefresh, listRv, orderSfv);
    }
    // For example, a layout without orderSfv reaches here with id equal to R.id.orderSfv, and the
    // message then carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
