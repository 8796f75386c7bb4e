/*
 * Inflates the fragment_vote layout or takes an already inflated root, finds eight required views
 * under it, and keeps them in final fields so callers never repeat the lookups. Both inflate
 * overloads end in bind, which resolves the ids in a fixed order and wraps the four included
 * layouts in their own binding types. bind stops at the first id it cannot find and throws a
 * NullPointerException that names it. The root must be a RelativeLayout because bind casts it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Holds a nested binding built from the included layout's root rather than the View itself, as
   * do reuseNoneData, searchBarInclude and toolbar, so their inner views are reached through these
   * objects.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutSearchBarBinding searchBarInclude;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final LayoutMenuTextBinding toolbar;

  public FragmentVoteBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull NestedScrollView scrollView,
      @NonNull LayoutSearchBarBinding searchBarInclude, @NonNull TextView tvAd,
      @NonNull LayoutMenuTextBinding toolbar) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseNoneData = reuseNoneData;
    this.scrollView = scrollView;
    this.searchBarInclude = searchBarInclude;
    this.tvAd = tvAd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes have no effect until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so root is the layout's
    // own RelativeLayout rather than the parent, which is what bind must cast and search; the
    // parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_vote, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    // Lookups run in this order and the first miss skips the rest, so with list_refresh and tv_ad
    // both absent only list_refresh is reported.
    missingId: {
      id = R.id.list_refresh;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException here instead of taking the missing-id path.
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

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
      // The nested bind receives the include's root, so ids inside the included layout are
      // resolved against that view, not against rootView.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBarInclude;
      View searchBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInclude == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_searchBarInclude = LayoutSearchBarBinding.bind(searchBarInclude);

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutMenuTextBinding binding_toolbar = LayoutMenuTextBinding.bind(toolbar);

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentVoteBinding((RelativeLayout) rootView, listRefresh, listRv,
          binding_reuseDataException, binding_reuseNoneData, scrollView, binding_searchBarInclude,
          tvAd, binding_toolbar);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
