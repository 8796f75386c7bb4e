/*
 * Resolves the fragment_dorsania2 view tree into typed references: a RecyclerView, a swipe-refresh
 * layout, and loading, no-connection, data-exception and no-data containers, each built from an
 * included layout. Both inflate methods end in bind, which checks the ids in a fixed order and
 * throws NullPointerException naming the first one missing. A caller therefore either gets every
 * reference or no binding at all.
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

/**
 * Holds the views of R.layout.fragment_dorsania2. The four state containers are nested bindings of
 * included layouts, and all fields are non-null once bind returns.
 */
public final class FragmentDorsania2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dorsania2RvList;

  @NonNull
  public final SwipeRefreshLayout dorsania2SrlRefresh;

  @NonNull
  public final ReuseDataExceptionBinding dataExceptionContainer;

  @NonNull
  public final ReuseLoadingBinding loadingContainer;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionContainer;

  @NonNull
  public final ReuseNoneDataBinding noneDataContainer;

  public FragmentDorsania2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dorsania2RvList, @NonNull SwipeRefreshLayout dorsania2SrlRefresh,
      @NonNull ReuseDataExceptionBinding dataExceptionContainer,
      @NonNull ReuseLoadingBinding loadingContainer,
      @NonNull ReuseNoConnectionBinding noConnectionContainer,
      @NonNull ReuseNoneDataBinding noneDataContainer) {
    this.rootView = rootView;
    this.dorsania2RvList = dorsania2RvList;
    this.dorsania2SrlRefresh = dorsania2SrlRefresh;
    this.dataExceptionContainer = dataExceptionContainer;
    this.loadingContainer = loadingContainer;
    this.noConnectionContainer = noConnectionContainer;
    this.noneDataContainer = noneDataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorsania2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsania2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only for building the root's layout params, while attaching
    // is left to the explicit addView. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dorsania2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsania2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of this block, so when several views are absent the message names
      // the earliest. For example, with both dorsania2_rv_list and reuse_loading missing it names
      // dorsania2_rv_list.
      id = R.id.dorsania2_rv_list;
      RecyclerView dorsania2RvList = ViewBindings.findChildViewById(rootView, id);
      if (dorsania2RvList == null) {
        break missingId;
      }

      id = R.id.dorsania2_srl_refresh;
      SwipeRefreshLayout dorsania2SrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dorsania2SrlRefresh == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View dataExceptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataExceptionContainer == null) {
        break missingId;
      }
      // The included layout's binding is built as soon as its root is found, before later ids are
      // checked. An exception thrown inside ReuseDataExceptionBinding.bind therefore surfaces
      // ahead of any later missing view.
      ReuseDataExceptionBinding binding_dataExceptionContainer = ReuseDataExceptionBinding.bind(dataExceptionContainer);

      id = R.id.reuse_loading;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingContainer = ReuseLoadingBinding.bind(loadingContainer);

      id = R.id.reuse_no_connection;
      View noConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionContainer == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnectionContainer = ReuseNoConnectionBinding.bind(noConnectionContainer);

      id = R.id.reuse_none_data;
      View noneDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noneDataContainer == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_noneDataContainer = ReuseNoneDataBinding.bind(noneDataContainer);

      // The cast requires a RelativeLayout root and runs only after all six lookups succeed; any
      // other root type fails with ClassCastException.
      return new FragmentDorsania2Binding((RelativeLayout) rootView, dorsania2RvList, dorsania2SrlRefresh,
          binding_dataExceptionContainer, binding_loadingContainer, binding_noConnectionContainer,
          binding_noneDataContainer);
    }
    // getResourceName gives the full package:type/entry name, so a missing reuse_none_data
    // produces a message ending in id/reuse_none_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
