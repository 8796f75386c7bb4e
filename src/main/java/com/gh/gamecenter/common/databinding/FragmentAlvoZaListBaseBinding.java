/*
 * Binds the fragment_my_halo_list_base layout, a RelativeLayout root that holds a RecyclerView, a
 * FrameLayout list container and four included layouts. The includes cover data errors, an
 * installed-apps grant prompt, no connection and no data. bind finds the RecyclerView, then each
 * include by its include id, wrapping each in its own nested binding before moving on, and finally
 * the container. It returns only after all six lookups succeed; the first failure throws with that
 * id's name.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentAlvoZaListBaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ReuseDataExceptionBinding dataExceptionLayout;

  @NonNull
  public final ReuseGrantGetInstalledAppsBinding grantAppsLayout;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionLayout;

  @NonNull
  public final ReuseNoneDataBinding noneDataLayout;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Parameters match bind's lookup order. Every argument has a distinct type, so a misordered call
   * fails to compile rather than mixing views.
   */
  public FragmentAlvoZaListBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRv, @NonNull ReuseDataExceptionBinding dataExceptionLayout,
      @NonNull ReuseGrantGetInstalledAppsBinding grantAppsLayout,
      @NonNull ReuseNoConnectionBinding noConnectionLayout,
      @NonNull ReuseNoneDataBinding noneDataLayout, @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.dataExceptionLayout = dataExceptionLayout;
    this.grantAppsLayout = grantAppsLayout;
    this.noConnectionLayout = noConnectionLayout;
    this.noneDataLayout = noneDataLayout;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlvoZaListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlvoZaListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; this reference is the only link between them.
    View root = inflater.inflate(R.layout.fragment_my_halo_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlvoZaListBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.my_halo_recycler_view;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View dataException = ViewBindings.findChildViewById(rootView, id);
      if (dataException == null) {
        break missingId;
      }
      // The nested bind receives the include's root view, so that binding resolves the included
      // layout's own children, not this class.
      ReuseDataExceptionBinding dataExceptionLayout = ReuseDataExceptionBinding.bind(dataException);

      id = R.id.reuse_grant_get_installed_apps;
      View grantGetInstalledApps = ViewBindings.findChildViewById(rootView, id);
      if (grantGetInstalledApps == null) {
        break missingId;
      }
      // Unlike FragmentListBaseBinding, this layout has a grant prompt for installed apps and no
      // loading include.
      ReuseGrantGetInstalledAppsBinding grantAppsLayout = ReuseGrantGetInstalledAppsBinding.bind(grantGetInstalledApps);

      id = R.id.reuse_no_connection;
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding noConnectionLayout = ReuseNoConnectionBinding.bind(noConnection);

      id = R.id.reuse_none_data;
      View noneData = ViewBindings.findChildViewById(rootView, id);
      if (noneData == null) {
        break missingId;
      }
      ReuseNoneDataBinding noneDataLayout = ReuseNoneDataBinding.bind(noneData);

      // list_container is looked up after all includes, so it is reported missing only when every
      // include was present.
      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      return new FragmentAlvoZaListBaseBinding((RelativeLayout) rootView, listRv,
          dataExceptionLayout, grantAppsLayout, noConnectionLayout, noneDataLayout,
          listContainer);
    }
    // id holds the lookup that broke out; for example, it is reuse_no_connection when that include
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
