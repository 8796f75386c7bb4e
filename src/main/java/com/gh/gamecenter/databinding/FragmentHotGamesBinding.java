/*
 * Gives typed access to the views of the fragment_hot_games layout, including an included block
 * wrapped in its own ReuseNoConnectionBinding. inflate builds the layout and passes the root to
 * bind. bind checks each required view in turn and either constructs the binding or throws, naming
 * the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

public final class FragmentHotGamesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. It is built over the view found under
   * reuse_no_connection, and that block's children are reached through it.
   */
  @NonNull
  public final ReuseNoConnectionBinding reuseNoConnection;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Looked up last, so a missing container is reported only when every other required view exists.
   */
  @NonNull
  public final FrameLayout container;

  public FragmentHotGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReuseNoConnectionBinding reuseNoConnection,
      @NonNull ConstraintLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.reuseNoConnection = reuseNoConnection;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true and a null parent, adding
    // the root fails.
    View root = inflater.inflate(R.layout.fragment_hot_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotGamesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.reuse_no_connection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }
      // The nested binding is built from the included view before the later lookups run. The outer
      // binding stores this wrapper, not the raw view.
      ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is a different type fails
      // here.
      return new FragmentHotGamesBinding((ConstraintLayout) rootView, binding_reuseNoConnection,
          tabContainer, tabLayout, viewPager, container);
    }
    // The message carries the resource name of whichever id was being searched when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
