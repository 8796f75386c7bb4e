/*
 * Collects typed references to the fragment_info_strategy layout: a refreshable list, a game
 * selector with a name label, a background view, and four included blocks that each get their own
 * nested binding. bind resolves ten ids under the root in a fixed order and wraps each included
 * block right after finding it. It constructs the binding only when all ten are present. inflate
 * builds the root and feeds it into bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class FragmentInfoStrategyBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View popupBg;

  /**
   * The four reuse fields hold nested bindings built over included views. Callers reach the
   * children of those blocks through these bindings, not through this class.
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
  public final TextView strategyGameName;

  @NonNull
  public final SwipeRefreshLayout strategyRefresh;

  @NonNull
  public final RecyclerView strategyRv;

  @NonNull
  public final RelativeLayout strategySelectGameRl;

  /**
   * Assigns the views and nested bindings without checks. bind supplies them only after every
   * lookup has succeeded.
   */
  public FragmentInfoStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull View popupBg,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull TextView strategyGameName,
      @NonNull SwipeRefreshLayout strategyRefresh, @NonNull RecyclerView strategyRv,
      @NonNull RelativeLayout strategySelectGameRl) {
    this.rootView = rootView;
    this.container = container;
    this.popupBg = popupBg;
    this.reuseDataException = reuseDataException;
    this.reuseLoading = reuseLoading;
    this.reuseNoConnection = reuseNoConnection;
    this.reuseNoneData = reuseNoneData;
    this.strategyGameName = strategyGameName;
    this.strategyRefresh = strategyRefresh;
    this.strategyRv = strategyRv;
    this.strategySelectGameRl = strategySelectGameRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root, which bind needs for
    // its RelativeLayout cast, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_info_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoStrategyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      View popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      // For an included layout, the raw View is found first and checked for null. A missing
      // include is therefore reported by its include id, like any other view.
      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // The wrapper binding is created at once. Only the wrapper, not the raw view, goes on to the
      // constructor.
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

      id = R.id.strategy_game_name;
      TextView strategyGameName = ViewBindings.findChildViewById(rootView, id);
      if (strategyGameName == null) {
        break missingId;
      }

      id = R.id.strategy_refresh;
      SwipeRefreshLayout strategyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (strategyRefresh == null) {
        break missingId;
      }

      id = R.id.strategy_rv;
      RecyclerView strategyRv = ViewBindings.findChildViewById(rootView, id);
      if (strategyRv == null) {
        break missingId;
      }

      id = R.id.strategy_select_game_rl;
      RelativeLayout strategySelectGameRl = ViewBindings.findChildViewById(rootView, id);
      if (strategySelectGameRl == null) {
        break missingId;
      }

      // Reached only when all ten ids resolved. The arguments must match the constructor's order:
      // container and popup background first, then the four nested bindings.
      return new FragmentInfoStrategyBinding((RelativeLayout) rootView, container, popupBg,
          binding_reuseDataException, binding_reuseLoading, binding_reuseNoConnection,
          binding_reuseNoneData, strategyGameName, strategyRefresh, strategyRv,
          strategySelectGameRl);
    }
    // Uses the resource name of whichever id was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
