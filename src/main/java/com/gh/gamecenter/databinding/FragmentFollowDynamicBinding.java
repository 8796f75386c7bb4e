/*
 * Binds the fragment_follow_dynamic layout, whose ConstraintLayout root holds five required
 * children: two ImageViews, a RecyclerView, a StatusBarView and a ViewPager2. inflate creates the
 * tree and passes its root to bind, which checks each id in order and either builds the immutable
 * holder or throws, naming the first id it did not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFollowDynamicBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts it to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivTopBackground;

  @NonNull
  public final RecyclerView rvFollowedHeader;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views as given, with no checks; only bind verifies that they exist under the root.
   */
  public FragmentFollowDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivTopBackground,
      @NonNull RecyclerView rvFollowedHeader, @NonNull StatusBarView statusBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivTopBackground = ivTopBackground;
    this.rvFollowedHeader = rvFollowedHeader;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view the layout's own root while still deriving
    // its layout params from parent's type; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_follow_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id gets reported: with both status_bar and view_pager
    // absent, status_bar is named because it is tried first.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      ImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.rv_followed_header;
      RecyclerView rvFollowedHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowedHeader == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // This layout uses the id status_bar; a view carrying a different id, such as statusBar, is
      // not found here and triggers the exception.
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all five
      // lookups succeeded.
      return new FragmentFollowDynamicBinding((ConstraintLayout) rootView, ivIndicator,
          ivTopBackground, rvFollowedHeader, statusBar, viewPager);
    }
    // The int id is turned into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
