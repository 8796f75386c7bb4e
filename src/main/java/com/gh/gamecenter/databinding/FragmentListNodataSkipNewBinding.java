/*
 * Binds a list layout made of a pull-to-refresh wrapper around a list, a refresh hint text, and
 * included blocks for the error and empty-data states. The inflate overloads load the layout and
 * pass its root to bind. bind finds five required children in order, wraps the two included blocks
 * in their own bindings, and returns an instance only when all five are present. Otherwise it
 * throws a NullPointerException naming the first id not found.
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
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

public final class FragmentListNodataSkipNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView refreshHint;

  /**
   * Binding of the included error-state block, built from the view found under the
   * reuse_data_exception id.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  public FragmentListNodataSkipNewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull TextView refreshHint, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoneDataBinding reuseNoneData) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.refreshHint = refreshHint;
    this.reuseDataException = reuseDataException;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListNodataSkipNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListNodataSkipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is always false, so bind receives the layout root;
    // attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_list_nodata_skip_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListNodataSkipNewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and leaves id naming the lookup that
    // failed.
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

      id = R.id.refresh_hint;
      TextView refreshHint = ViewBindings.findChildViewById(rootView, id);
      if (refreshHint == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // Looked up as a plain View and handed to ReuseDataExceptionBinding.bind; a missing include
      // stops binding here, before reuse_none_data is checked.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentListNodataSkipNewBinding((RelativeLayout) rootView, listRefresh, listRv,
          refreshHint, binding_reuseDataException, binding_reuseNoneData);
    }
    // For example, a layout lacking refresh_hint reaches here with id set to it after list_refresh
    // and list_rv were found, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
