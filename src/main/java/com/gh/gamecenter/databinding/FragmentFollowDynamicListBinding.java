/*
 * Binds the fragment_follow_dynamic_list layout: a ConstraintLayout root with a close icon, a
 * RecyclerView, a SwipeRefreshLayout, two TextViews, two plain Views and three included layouts
 * for loading, no-connection and no-data content. inflate builds the tree and hands its root to
 * bind. bind checks each required id in order, and for each included layout passes the found view
 * to that layout's own binding's bind, so the matching field holds a nested binding, not a view.
 * The first missing id stops the work and is reported by name in a NullPointerException; otherwise
 * a holder with final fields is returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFollowDynamicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nested binding for the included loading layout; its own root and children are reached through
   * it, not through this class.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ReuseNoneDataBinding reuseNoData;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeaderBackground;

  @NonNull
  public final View vTopLine;

  /**
   * Receives nested bindings that bind has already built and stores everything without checks.
   */
  public FragmentFollowDynamicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoData, @NonNull RecyclerView rvDynamic,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View vHeaderBackground, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoData = reuseNoData;
    this.rvDynamic = rvDynamic;
    this.srlRefresh = srlRefresh;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vHeaderBackground = vHeaderBackground;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view the layout's root while
    // giving it layout params that match parent's type; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_follow_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowDynamicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, which decides the reported id: if both rv_dynamic and tv_title
    // are missing, rv_dynamic is named since it comes first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.reuse_loading;
      // Looked up as a plain View because only its presence is checked here; the typed lookups of
      // its inner views are left to the nested binding.
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so if it throws, the ids that follow
      // are never looked up.
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.reuse_no_data;
      View reuseNoData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoData == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_reuseNoData = ReuseNoneDataBinding.bind(reuseNoData);

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // Looked up as an ordinary descendant of the root, so it must carry exactly the id
      // srl_refresh.
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_header_background;
      View vHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBackground == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the three nested bindings are passed in
      // place of the raw included views found above.
      return new FragmentFollowDynamicListBinding((ConstraintLayout) rootView, ivClose,
          binding_reuseLoading, binding_reuseNoConnection, binding_reuseNoData, rvDynamic,
          srlRefresh, tvRight, tvTitle, vHeaderBackground, vTopLine);
    }
    // Converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
