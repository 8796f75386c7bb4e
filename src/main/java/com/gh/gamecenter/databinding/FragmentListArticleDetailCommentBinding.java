/*
 * Ties the inflated fragment_list_article_detail_comment layout, which has a RelativeLayout root,
 * to its refresh container, its list, a loading include, a FrameLayout skeleton and three includes
 * that all use ItemArticleDetailCommentEmptyBinding. inflate builds the tree and forwards the root
 * to bind, and bind also serves trees inflated elsewhere. bind checks seven IDs in order. At the
 * first absent one it throws a NullPointerException with that ID's resource name instead of
 * building an instance.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListArticleDetailCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * This field is named like a shared error include, but it, reuseNoConnection and reuseNoneData
   * are all ItemArticleDetailCommentEmptyBinding, so all three expose the same kind of inner
   * views.
   */
  @NonNull
  public final ItemArticleDetailCommentEmptyBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ItemArticleDetailCommentEmptyBinding reuseNoConnection;

  @NonNull
  public final ItemArticleDetailCommentEmptyBinding reuseNoneData;

  @NonNull
  public final FrameLayout skeleton;

  /**
   * Stores the eight references unchecked; only bind confirms that each view exists first.
   */
  public FragmentListArticleDetailCommentBinding(@NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ItemArticleDetailCommentEmptyBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ItemArticleDetailCommentEmptyBinding reuseNoConnection,
      @NonNull ItemArticleDetailCommentEmptyBinding reuseNoneData,
      @NonNull FrameLayout skeleton) {
    this.root = root;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentListArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no container layout params and
    // is in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_article_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListArticleDetailCommentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it holding the absent view's ID.
    int id;
    missingId: {
      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // The include ID stays reuse_data_exception even though its root is wrapped by the article
      // comment empty binding rather than the shared error binding.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ItemArticleDetailCommentEmptyBinding binding_reuseDataException = ItemArticleDetailCommentEmptyBinding.bind(reuseDataException);

      // Loading is found under reuse_ll_loading, the same ID the dorsania list layout uses.
      id = R.id.reuse_ll_loading;
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ItemArticleDetailCommentEmptyBinding binding_reuseNoConnection = ItemArticleDetailCommentEmptyBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ItemArticleDetailCommentEmptyBinding binding_reuseNoneData = ItemArticleDetailCommentEmptyBinding.bind(reuseNoneData);

      id = R.id.skeleton;
      // Cast to FrameLayout; a view with this ID of any other class raises ClassCastException.
      FrameLayout skeleton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; rootView must itself be this layout's
      // RelativeLayout root for the cast to succeed.
      return new FragmentListArticleDetailCommentBinding((RelativeLayout) rootView, listRefresh,
          listRv, binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, skeleton);
    }
    // If the skeleton is missing, for example, the message ends in :id/skeleton, and the other six
    // lookups have already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
