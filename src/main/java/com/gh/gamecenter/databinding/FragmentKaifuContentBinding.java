/*
 * Resolves the fragment_kaifu_content view tree into typed references: a RecyclerView, a pull-down
 * tip image, a no-match text, a skeleton frame, a plain hint view, and five sub-bindings for a
 * time container and the loading, no-connection, data-exception and no-data states. Both inflate
 * methods end in bind, which checks ten ids in a fixed order and throws NullPointerException
 * naming the first one missing. Each sub-binding is created as soon as its view is found, so its
 * own bind runs before later ids are checked.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * Every field is final and non-null. bind cannot produce a partly filled instance, because it
 * throws before the constructor runs.
 */
public final class FragmentKaifuContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built by KaifuItemTimeBinding.bind from the view under R.id.kaifuTimeContainer, which bind
   * resolves first.
   */
  @NonNull
  public final KaifuItemTimeBinding timeContainer;

  @NonNull
  public final ReuseLoadingBinding loadingContainer;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionContainer;

  @NonNull
  public final TextView noMatchView;

  @NonNull
  public final ImageView pullDownTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ReuseDataExceptionBinding dataExceptionContainer;

  @NonNull
  public final ReuseNoneDataBinding noneDataContainer;

  /**
   * Kept as a plain View with no sub-binding, unlike the other containers, so callers must find
   * its children themselves.
   */
  @NonNull
  public final View hintContainer;

  @NonNull
  public final FrameLayout skeleton;

  /**
   * Takes skeleton before hintContainer, the reverse of the field order; bind passes the two in
   * this parameter order.
   */
  public FragmentKaifuContentBinding(@NonNull RelativeLayout rootView,
      @NonNull KaifuItemTimeBinding timeContainer,
      @NonNull ReuseLoadingBinding loadingContainer,
      @NonNull ReuseNoConnectionBinding noConnectionContainer, @NonNull TextView noMatchView,
      @NonNull ImageView pullDownTip, @NonNull RecyclerView recyclerView,
      @NonNull ReuseDataExceptionBinding dataExceptionContainer,
      @NonNull ReuseNoneDataBinding noneDataContainer, @NonNull FrameLayout skeleton, @NonNull View hintContainer) {
    this.rootView = rootView;
    this.timeContainer = timeContainer;
    this.loadingContainer = loadingContainer;
    this.noConnectionContainer = noConnectionContainer;
    this.noMatchView = noMatchView;
    this.pullDownTip = pullDownTip;
    this.recyclerView = recyclerView;
    this.dataExceptionContainer = dataExceptionContainer;
    this.noneDataContainer = noneDataContainer;
    this.skeleton = skeleton;
    this.hintContainer = hintContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaifuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaifuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater only to build the root's layout params, and attaching is
    // done by the addView below. attachToParent true with a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kaifu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKaifuContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ten ids are checked top to bottom. With both noMatchView and skeleton absent, the
      // message names noMatchView.
      id = R.id.kaifuTimeContainer;
      View timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }
      // The sub-binding is built before loadingContainer is even looked up, so an exception from
      // KaifuItemTimeBinding.bind surfaces ahead of any later missing view.
      KaifuItemTimeBinding binding_timeContainer = KaifuItemTimeBinding.bind(timeContainer);

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingContainer = ReuseLoadingBinding.bind(loadingContainer);

      id = R.id.noConnectionContainer;
      View noConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionContainer == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnectionContainer = ReuseNoConnectionBinding.bind(noConnectionContainer);

      id = R.id.noMatchView;
      TextView noMatchView = ViewBindings.findChildViewById(rootView, id);
      if (noMatchView == null) {
        break missingId;
      }

      id = R.id.pullDownTip;
      ImageView pullDownTip = ViewBindings.findChildViewById(rootView, id);
      if (pullDownTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View dataExceptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataExceptionContainer == null) {
        break missingId;
      }
      ReuseDataExceptionBinding binding_dataExceptionContainer = ReuseDataExceptionBinding.bind(dataExceptionContainer);

      id = R.id.reuse_none_data;
      View noneDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noneDataContainer == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_noneDataContainer = ReuseNoneDataBinding.bind(noneDataContainer);

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // Checked last and never cast, so any view type under R.id.hintContainer satisfies this
      // lookup.
      id = R.id.hintContainer;
      View hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast with
      // ClassCastException.
      return new FragmentKaifuContentBinding((RelativeLayout) rootView, binding_timeContainer,
          binding_loadingContainer, binding_noConnectionContainer, noMatchView, pullDownTip,
          recyclerView, binding_dataExceptionContainer, binding_noneDataContainer, skeleton, hintContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
