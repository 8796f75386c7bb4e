/*
 * Binds the fragment_list_normal_base layout, which holds a SwipeRefreshLayout and a RecyclerView
 * plus four included panels, each wrapped in a nested binding from the common databinding package.
 * bind first finds the two plain views. For each panel it then finds that panel's root view by id
 * and passes it to the panel's own bind. The nested holders are therefore ready before the outer
 * one is built. A null lookup stops the chain and throws, naming that id, and inflate just
 * inflates and delegates to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListNormalBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Nested binding for the panel whose root has id reuse_data_exception; the panel's inner views
   * are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ReuseDataExceptionBinding dataException;

  /**
   * Nested binding for the panel found by id reuse_ll_loading.
   */
  @NonNull
  public final ReuseLoadingBinding loading;

  @NonNull
  public final ReuseNoConnectionBinding noConnection;

  @NonNull
  public final ReuseNoneDataBinding noneData;

  public FragmentListNormalBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull ReuseDataExceptionBinding dataException, @NonNull ReuseLoadingBinding loading,
      @NonNull ReuseNoConnectionBinding noConnection, @NonNull ReuseNoneDataBinding noneData) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.dataException = dataException;
    this.loading = loading;
    this.noConnection = noConnection;
    this.noneData = noneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNormalBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNormalBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the RelativeLayout root itself is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_list_normal_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNormalBaseBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block; the return at its end runs only when both plain
    // views and all four panel roots exist.
    missingId: {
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

      id = R.id.reuse_data_exception;
      // The panel root is held as a plain View here; its inner views are resolved by the nested
      // bind on the next line.
      View dataException = ViewBindings.findChildViewById(rootView, id);
      if (dataException == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the next lookup, so panels
      // are bound in the order shown.
      ReuseDataExceptionBinding binding_dataException = ReuseDataExceptionBinding.bind(dataException);

      // The id for this panel is reuse_ll_loading, not a name matching the binding class, so
      // renaming that id in the layout breaks this step.
      id = R.id.reuse_ll_loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loading = ReuseLoadingBinding.bind(loading);

      id = R.id.reuse_no_connection;
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnection = ReuseNoConnectionBinding.bind(noConnection);

      id = R.id.reuse_none_data;
      View noneData = ViewBindings.findChildViewById(rootView, id);
      if (noneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_noneData = ReuseNoneDataBinding.bind(noneData);

      // Passes the nested bindings rather than the raw panel views; the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new FragmentListNormalBaseBinding((RelativeLayout) rootView, listRefresh, listRv,
          binding_dataException, binding_loading, binding_noConnection, binding_noneData);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
