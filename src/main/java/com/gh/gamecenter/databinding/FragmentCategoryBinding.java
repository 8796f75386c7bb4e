/*
 * Holds typed references to the views of R.layout.fragment_category, so callers reach them without
 * repeated lookups. Either inflate overload loads the layout and hands the new root to bind. bind
 * finds each required child by id, wraps the four included reuse layouts in their own bindings,
 * and builds the instance, whose final fields are set once in the constructor. bind stops at the
 * first missing id and throws, so a binding either has every view or is never created. The root
 * must be a ConstraintLayout, and fragmentCategoryLayout is that same root object rather than a
 * separate child.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.RadiusCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; it is the same object as
   * fragmentCategoryLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final RadiusCardView cvCategory;

  /**
   * This is not a looked-up child: bind assigns the root view itself here, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentCategoryLayout;

  @NonNull
  public final FrameLayout gamesContainer;

  @NonNull
  public final ImageView guideContainer;

  @NonNull
  public final ImageView ivSearchCategory;

  /**
   * The four reuse fields are bindings for included layouts, each built by calling that layout's
   * own bind on the include's root, found under its id.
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
  public final TextView tvMoreCategory;

  @NonNull
  public final TextView tvSearchCategory;

  @NonNull
  public final TextView tvTagNumber;

  @NonNull
  public final View vMoreCategory;

  @NonNull
  public final View vSearchCategory;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Looked up as a LinearLayout under R.id.filterContainer, while FragmentCategoryListBinding
   * resolves the same id to a CategoryFilterView, so the view type depends on which layout was
   * inflated.
   */
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterIv;

  /**
   * Stores views already resolved by bind and does no lookups or null checks itself, so calling it
   * directly bypasses bind's missing-view check.
   */
  public FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoryContainer, @NonNull RecyclerView categoryRv,
      @NonNull RadiusCardView cvCategory, @NonNull ConstraintLayout fragmentCategoryLayout,
      @NonNull FrameLayout gamesContainer, @NonNull ImageView guideContainer,
      @NonNull ImageView ivSearchCategory, @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull TextView tvMoreCategory,
      @NonNull TextView tvSearchCategory, @NonNull TextView tvTagNumber,
      @NonNull View vMoreCategory, @NonNull View vSearchCategory, @NonNull FrameLayout contentContainer, @NonNull LinearLayout filterContainer, @NonNull ImageView filterIv) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryRv = categoryRv;
    this.cvCategory = cvCategory;
    this.fragmentCategoryLayout = fragmentCategoryLayout;
    this.gamesContainer = gamesContainer;
    this.guideContainer = guideContainer;
    this.ivSearchCategory = ivSearchCategory;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.tvMoreCategory = tvMoreCategory;
    this.tvSearchCategory = tvSearchCategory;
    this.tvTagNumber = tvTagNumber;
    this.vMoreCategory = vMoreCategory;
    this.vSearchCategory = vSearchCategory;
    this.contentContainer = contentContainer;
    this.filterContainer = filterContainer;
    this.filterIv = filterIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // Attaching is done by hand after inflation, so passing attachToParent true with a null parent
    // fails in addView; that pair requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, so if two are missing only the first in that order is
   * reported.
   */
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.categoryContainer;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.cv_category;
      RadiusCardView cvCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCategory == null) {
        break missingId;
      }

      // The root is used directly here. The ConstraintLayout cast throws ClassCastException for
      // any other root type, but only after the three earlier lookups, so a missing
      // categoryContainer is reported before a wrong root type.
      ConstraintLayout fragmentCategoryLayout = (ConstraintLayout) rootView;

      id = R.id.gamesContainer;
      FrameLayout gamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamesContainer == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      ImageView guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.iv_search_category;
      ImageView ivSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCategory == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      // Only the include's root is checked here; ReuseDataExceptionBinding.bind then handles that
      // layout's own children and may throw for them.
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

      id = R.id.tv_more_category;
      TextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      id = R.id.tv_search_category;
      TextView tvSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCategory == null) {
        break missingId;
      }

      id = R.id.tv_tag_number;
      TextView tvTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNumber == null) {
        break missingId;
      }

      id = R.id.v_more_category;
      View vMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (vMoreCategory == null) {
        break missingId;
      }

      id = R.id.v_search_category;
      View vSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (vSearchCategory == null) {
        break missingId;
      }

      id = R.id.contentContainer;

      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

      if (contentContainer == null) {

        break missingId;

      }


      id = R.id.filterContainer;

      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);

      if (filterContainer == null) {

        break missingId;

      }


      id = R.id.filterIv;

      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);

      if (filterIv == null) {

        break missingId;

      }


      return new FragmentCategoryBinding((ConstraintLayout) rootView, categoryContainer, categoryRv,
          cvCategory, fragmentCategoryLayout, gamesContainer, guideContainer, ivSearchCategory,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, tvMoreCategory, tvSearchCategory, tvTagNumber, vMoreCategory,
          vSearchCategory, contentContainer, filterContainer, filterIv);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if categoryContainer was found but categoryRv was not, the message ends in :id/categoryRv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
