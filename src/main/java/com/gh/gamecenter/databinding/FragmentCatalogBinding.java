/*
 * Wraps the catalog screen layout in one object that holds typed references to its views, so
 * callers reach them as fields instead of through repeated lookups. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order and
 * wraps each of the four included reuse blocks in that block's own binding. The first id that is
 * not found stops the lookups and is reported by resource name in a NullPointerException, so a
 * returned instance always has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerCatalog;

  @NonNull
  public final FrameLayout containerSubCatalog;

  @NonNull
  public final View divider;

  /**
   * Held as the included block's own binding rather than as a bare view, so its inner views are
   * reachable through it; the other three reuse fields work the same way.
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
  public final RecyclerView rvCatalog;

  public FragmentCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerCatalog, @NonNull FrameLayout containerSubCatalog,
      @NonNull View divider, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull RecyclerView rvCatalog) {
    this.rootView = rootView;
    this.containerCatalog = containerCatalog;
    this.containerSubCatalog = containerSubCatalog;
    this.divider = divider;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.rvCatalog = rvCatalog;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the same object that bind cast its
   * argument to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without parent-derived
    // layout params and left detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach false, even when attachToParent is true, so bind receives the layout
    // root rather than the parent that an attaching inflate returns; a non-null parent still
    // supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so breaking out of this labeled block leaves id
    // holding the one that was not found, and the code after the block turns it into the error
    // message.
    missingId: {
      id = R.id.container_catalog;
      // findChildViewById searches rootView's children and their descendants, and its generic
      // result is assigned to the field's type, so a different view class under this id fails with
      // ClassCastException.
      LinearLayout containerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (containerCatalog == null) {
        break missingId;
      }

      id = R.id.container_sub_catalog;
      FrameLayout containerSubCatalog = ViewBindings.findChildViewById(rootView, id);
      if (containerSubCatalog == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // Looked up as a plain View because only the included block's root is needed here;
      // ReuseDataExceptionBinding.bind below then gives typed access to the views inside it.
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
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

      id = R.id.rv_catalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even
      // though every lookup succeeded.
      return new FragmentCatalogBinding((RelativeLayout) rootView, containerCatalog,
          containerSubCatalog, divider, binding_reuseDataException, binding_reuseLoading,
          binding_reuseNoConnection, binding_reuseNoneData, rvCatalog);
    }
    // Reached only through a break. For example, if container_catalog is found but
    // container_sub_catalog is not, the message names container_sub_catalog and no later ids are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
