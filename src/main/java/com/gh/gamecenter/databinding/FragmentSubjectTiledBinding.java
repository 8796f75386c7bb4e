/*
 * Binds the fragment_subject_tiled layout, whose CoordinatorLayout root holds an app bar, a filter
 * view, a content FrameLayout and a type list. The inflate overloads feed the inflated root to
 * bind. bind resolves the four required children in order, and only then builds the binding. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubjectTiledBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConfigFilterView filterView;

  @NonNull
  public final AppBarLayout subjectAppbar;

  @NonNull
  public final FrameLayout subjectContentRl;

  @NonNull
  public final RecyclerView subjectTypeList;

  public FragmentSubjectTiledBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConfigFilterView filterView, @NonNull AppBarLayout subjectAppbar,
      @NonNull FrameLayout subjectContentRl, @NonNull RecyclerView subjectTypeList) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.subjectAppbar = subjectAppbar;
    this.subjectContentRl = subjectContentRl;
    this.subjectTypeList = subjectTypeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectTiledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectTiledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is added by hand only when asked; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_subject_tiled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectTiledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id first lets the error path report exactly which of the four lookups failed.
      id = R.id.filterView;
      ConfigFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.subject_appbar;
      AppBarLayout subjectAppbar = ViewBindings.findChildViewById(rootView, id);
      if (subjectAppbar == null) {
        break missingId;
      }

      id = R.id.subject_content_rl;
      FrameLayout subjectContentRl = ViewBindings.findChildViewById(rootView, id);
      if (subjectContentRl == null) {
        break missingId;
      }

      id = R.id.subject_type_list;
      RecyclerView subjectTypeList = ViewBindings.findChildViewById(rootView, id);
      if (subjectTypeList == null) {
        break missingId;
      }

      // All four children were found. The root cast requires a CoordinatorLayout and throws
      // ClassCastException otherwise.
      return new FragmentSubjectTiledBinding((CoordinatorLayout) rootView, filterView,
          subjectAppbar, subjectContentRl, subjectTypeList);
    }
    // Turns the failing numeric id into its resource name so the exception message says which view
    // was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
