/*
 * Wraps the category search popup, whose root is a FrameLayout. It exposes a content
 * ConstraintLayout, a GhSearch view, three RecyclerViews, reset, count and submit TextViews, and
 * two plain views. An included no-connection layout is exposed as a nested ReuseNoneDataBinding
 * rather than as a view. inflate goes through bind, which checks eleven ids in a fixed order. bind
 * either builds the binding or throws NullPointerException naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.GhSearch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopSearchCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not a view but the nested binding made from the view found at R.id.reuse_no_connection. That
   * view itself is not kept as a field here.
   */
  @NonNull
  public final ReuseNoneDataBinding reuseNoConnection;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final GhSearch searchView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectedNumber;

  /**
   * tvSubmit and vSubmit come from separate ids, tv_submit and v_submit, and are separate views.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vBaseline;

  @NonNull
  public final View vSubmit;

  public PopSearchCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ReuseNoneDataBinding reuseNoConnection,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvResults,
      @NonNull RecyclerView rvSelected, @NonNull GhSearch searchView, @NonNull TextView tvReset,
      @NonNull TextView tvSelectedNumber, @NonNull TextView tvSubmit, @NonNull View vBaseline,
      @NonNull View vSubmit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.reuseNoConnection = reuseNoConnection;
    this.rvCategory = rvCategory;
    this.rvResults = rvResults;
    this.rvSelected = rvSelected;
    this.searchView = searchView;
    this.tvReset = tvReset;
    this.tvSelectedNumber = tvSelectedNumber;
    this.tvSubmit = tvSubmit;
    this.vBaseline = vBaseline;
    this.vSubmit = vSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. Attaching is left to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSearchCategoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is cl_content, reuse_no_connection, rv_category, rv_results, rv_selected,
    // search_view, tv_reset, tv_selected_number, tv_submit, v_baseline, v_submit. With rv_results
    // and tv_reset both missing, only rv_results is named.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.reuse_no_connection;
      // The included layout is found as a plain View and null-checked like any other child before
      // it is bound.
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      // The nested bind runs before the remaining nine lookups. Anything it throws therefore
      // surfaces before a later missing id in this layout could be reported, and its failure does
      // not pass through the missingId message below.
      ReuseNoneDataBinding binding_reuseNoConnection = ReuseNoneDataBinding.bind(reuseNoConnection);

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.search_view;
      GhSearch searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_selected_number;
      TextView tvSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_baseline;
      View vBaseline = ViewBindings.findChildViewById(rootView, id);
      if (vBaseline == null) {
        break missingId;
      }

      id = R.id.v_submit;
      View vSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vSubmit == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws even though every child was
      // found. The nested binding, not the included view, is what gets passed in.
      return new PopSearchCategoryBinding((FrameLayout) rootView, clContent,
          binding_reuseNoConnection, rvCategory, rvResults, rvSelected, searchView, tvReset,
          tvSelectedNumber, tvSubmit, vBaseline, vSubmit);
    }
    // id is set immediately before each lookup, so it names whichever view made the block exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
