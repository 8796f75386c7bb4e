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

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of fragment_list_article_detail_comment. The error, no-connection and no-data
 * slots all use ItemArticleDetailCommentEmptyBinding, each bound to a different include.
 */
public final class FragmentListArticleDetailCommentBinding implements c_2 {
  @m0_2
  public final RelativeLayout root;

  @m0_2
  public final SwipeRefreshLayout listRefresh;

  @m0_2
  public final RecyclerView listRv;

  @m0_2
  public final ItemArticleDetailCommentEmptyBinding reuseDataException;

  @m0_2
  public final ReuseLoadingBinding reuseLoading;

  @m0_2
  public final ItemArticleDetailCommentEmptyBinding reuseNoConnection;

  @m0_2
  public final ItemArticleDetailCommentEmptyBinding reuseNoneData;

  @m0_2
  public final FrameLayout skeleton;

  public FragmentListArticleDetailCommentBinding(@m0_2 RelativeLayout root,
      @m0_2 SwipeRefreshLayout listRefresh, @m0_2 RecyclerView listRv,
      @m0_2 ItemArticleDetailCommentEmptyBinding reuseDataException,
      @m0_2 ReuseLoadingBinding reuseLoading,
      @m0_2 ItemArticleDetailCommentEmptyBinding reuseNoConnection,
      @m0_2 ItemArticleDetailCommentEmptyBinding reuseNoneData,
      @m0_2 FrameLayout skeleton) {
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
  @m0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @m0_2
  public static FragmentListArticleDetailCommentBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentListArticleDetailCommentBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params and left unattached until the optional step
    // below.
    View root = inflater.inflate(R.layout.fragment_list_article_detail_comment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static FragmentListArticleDetailCommentBinding bind(@m0_2 View rootView) {
    int id;
    // Lookups run in a fixed order, with id holding the current one, so the exception names only
    // the first missing view.
    missingId: {
      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = (SwipeRefreshLayout) d_2.a(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) d_2.a(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = d_2.a(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The same binding class is bound three times, once for each include ID. Each bind can throw
      // if that include lacks its expected children.
      ItemArticleDetailCommentEmptyBinding binding_reuseDataException = ItemArticleDetailCommentEmptyBinding.bind(reuseDataException);

      // The loading include here has the ID reuse_ll_loading, not reuse_loading.
      id = R.id.reuse_ll_loading;
      View reuseLoading = d_2.a(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = d_2.a(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ItemArticleDetailCommentEmptyBinding binding_reuseNoConnection = ItemArticleDetailCommentEmptyBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = d_2.a(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ItemArticleDetailCommentEmptyBinding binding_reuseNoneData = ItemArticleDetailCommentEmptyBinding.bind(reuseNoneData);

      // The skeleton is checked last, so it is never looked up when an earlier view is missing.
      id = R.id.skeleton;
      FrameLayout skeleton = (FrameLayout) d_2.a(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentListArticleDetailCommentBinding((RelativeLayout) rootView, listRefresh,
          listRv, binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
