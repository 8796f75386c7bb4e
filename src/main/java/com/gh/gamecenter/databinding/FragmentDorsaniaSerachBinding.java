/*
 * Ties the inflated fragment_dorsania_serach layout to one RecyclerView bound as
 * dorsania_search_rv_list and to four included layouts under a RelativeLayout root. inflate
 * produces the tree and defers to bind, and bind also accepts an existing tree. bind looks up the
 * list first and then the includes in a fixed order. It abandons the build at the first absent
 * view and throws a NullPointerException that names it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_dorsania_serach, whose name is spelled this way in both the class and
 * the layout resource.
 */
public final class FragmentDorsaniaSerachBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView dorsaniaSearchRvList;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  /**
   * Only stores the six references; it performs none of the existence checks that bind does.
   */
  public FragmentDorsaniaSerachBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView dorsaniaSearchRvList,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData) {
    this.root = root;
    this.dorsaniaSearchRvList = dorsaniaSearchRvList;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDorsaniaSerachBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaniaSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and it requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dorsania_serach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaniaSerachBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once a check breaks out, it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.dorsania_search_rv_list;
      // The cast to RecyclerView throws ClassCastException if a view of another type carries this
      // ID.
      RecyclerView dorsaniaSearchRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaSearchRvList == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // The include root is fetched as a generic View; the nested binding's bind then gives typed
      // access to the include's contents.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // Unlike the dorsania list layout, the loading include here is found by reuse_loading.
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

      // Reached only if all five lookups found a view; the root itself is cast, so rootView must
      // be this layout's RelativeLayout.
      return new FragmentDorsaniaSerachBinding((RelativeLayout) rootView, dorsaniaSearchRvList,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData);
    }
    // For example, a tree lacking the list yields a message ending in :id/dorsania_search_rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
