/*
 * Binds the fragment_sub_catalog layout, which has a RelativeLayout root, a RecyclerView and four
 * included sub-layouts that each get their own nested binding. bind looks up the root view of each
 * include by id and binds it at once with that include's bind. Whatever a nested bind does on
 * failure therefore happens before later ids are checked. The inflate overloads feed their root to
 * bind, and the constructor only stores the results.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSubCatalogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The four include fields are nested bindings rather than raw views, and their own fields reach
   * the children of each included layout.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final RecyclerView rvSubCatalog;

  public FragmentSubCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull RecyclerView rvSubCatalog) {
    this.rootView = rootView;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.rvSubCatalog = rvSubCatalog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent decides separately whether the root
    // is added, and a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sub_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on break id names the first missing view. Example:
    // if reuse_loading is absent, the message names reuse_loading and reuse_no_connection is never
    // looked up.
    missingId: {
      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The found include root is bound now, before the next lookup. Any failure inside
      // ReuseDataExceptionBinding.bind therefore surfaces ahead of the reuse_loading check, with
      // that class's outcome rather than this method's message.
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_loading;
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
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.rv_sub_catalog;
      RecyclerView rvSubCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCatalog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // after every child was found.
      return new FragmentSubCatalogBinding((RelativeLayout) rootView, binding_reuseDataException,
          binding_reuseLoading, binding_reuseNoConnection, binding_reuseNoneData, rvSubCatalog);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
