/*
 * Binds the article detail comment list layout: a RelativeLayout root holding a RecyclerView, a
 * FrameLayout and four included sub-layouts. bind finds each child by id in a fixed order. For
 * each include it finds the included root as a plain View, passes it to that sub-layout's own
 * bind, and stores the resulting nested binding instead of the view. The first id not found ends
 * bind with a NullPointerException naming it, so every field, nested bindings included, is set on
 * a returned object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

public final class LayoutArticleDetailCommentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Held as a nested binding object built from the included root, not as the root view itself.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLlLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final FrameLayout skeleton;

  public LayoutArticleDetailCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRv, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLlLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseLlLoading = reuseLlLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleDetailCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below only when requested, and then parent must not be null; otherwise
    // the caller adds getRoot itself.
    View root = inflater.inflate(R.layout.layout_article_detail_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleDetailCommentListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The nested bind runs right away, before the next lookup here, so any exception it throws
      // stops this bind at this point.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_ll_loading;
      View reuseLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLlLoading == null) {
        break missingId;
      }
      // Same pattern: a missing include root breaks out with id set to reuse_ll_loading, and a
      // present one is wrapped at once.
      ReuseLoadingBinding binding_reuseLlLoading = ReuseLoadingBinding.bind(reuseLlLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      // skeleton is found as a FrameLayout directly, with no nested binding.
      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // Reached only after all six lookups and four nested binds succeeded; the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new LayoutArticleDetailCommentListBinding((RelativeLayout) rootView, listRv,
          binding_reuseDataException, binding_reuseLlLoading, binding_reuseNoConnection,
          binding_reuseNoneData, skeleton);
    }
    // For example, with reuse_none_data absent, list_rv and the first three includes are bound,
    // and the message ends in id/reuse_none_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
