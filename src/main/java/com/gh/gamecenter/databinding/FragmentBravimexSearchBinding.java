/*
 * Wraps fragment_bravimex_search, a RelativeLayout root with a list and loading, no-data, error
 * and exception containers, in a typed binding. inflate creates the layout detached, optionally
 * attaches it, and passes the root to bind. bind finds each container by id in order, and for the
 * three included layouts it immediately calls the matching common binding's bind on the found
 * view, so the fields hold those bindings rather than bare views. Any missing outer id ends bind
 * with an exception naming that id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

/**
 * Typed holder for fragment_bravimex_search. Three of its fields wrap included layouts in their own
 * bindings, so a missing view inside an include fails in that binding's bind.
 */
public final class FragmentBravimexSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the layout included under errorContainer; its views are reached through this
   * binding.
   */
  @NonNull
  public final ReuseNoConnectionBinding errorContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ReuseNoneDataBinding noDataContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  public FragmentBravimexSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ReuseNoConnectionBinding errorContainer, @NonNull LinearLayout loadingContainer,
      @NonNull ReuseNoneDataBinding noDataContainer, @NonNull RecyclerView recyclerView,
      @NonNull ReuseDataExceptionBinding reuseDataException) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.loadingContainer = loadingContainer;
    this.noDataContainer = noDataContainer;
    this.recyclerView = recyclerView;
    this.reuseDataException = reuseDataException;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBravimexSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBravimexSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a non-null parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_bravimex_search, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBravimexSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The include is bound before the next outer lookup, so a fault inside it is raised by
      // ReuseNoConnectionBinding.bind and stops this method before loadingContainer is checked.
      ReuseNoConnectionBinding binding_errorContainer = ReuseNoConnectionBinding.bind(errorContainer);

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.noDataContainer;
      View noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }
      // Same pattern: noDataContainer is wrapped in its own binding before recyclerView is looked
      // up.
      ReuseNoneDataBinding binding_noDataContainer = ReuseNoneDataBinding.bind(noDataContainer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      // Reached only after all five lookups and three nested binds succeed; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FragmentBravimexSearchBinding((RelativeLayout) rootView, binding_errorContainer,
          loadingContainer, binding_noDataContainer, recyclerView, binding_reuseDataException);
    }
    // id names the first outer lookup that failed, e.g. noDataContainer when errorContainer and
    // loadingContainer were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
