/*
 * Binds the fragment_tab_wrapper layout: a ConstraintLayout root with a tab container, a
 * TabLayout, an indicator, a non-swipeable ViewPager and three ViewStubs for loading,
 * no-connection and no-data states. bind resolves the seven children in order and throws a
 * NullPointerException naming the first missing id. The stub fields hold the ViewStub objects
 * themselves, so callers inflate a state view through them when needed.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTabWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabIndicatorView indicatorView;

  /**
   * Holds the ViewStub, not the view it inflates. Once ViewStub.inflate runs, the stub leaves the
   * hierarchy, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final ViewStub noConnectionStub;

  @NonNull
  public final ViewStub noDataStub;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollableViewPager viewPager;

  public FragmentTabWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabIndicatorView indicatorView, @NonNull ViewStub loadingStub,
      @NonNull ViewStub noConnectionStub, @NonNull ViewStub noDataStub,
      @NonNull RelativeLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull NoScrollableViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.loadingStub = loadingStub;
    this.noConnectionStub = noConnectionStub;
    this.noDataStub = noDataStub;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is manual; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicatorView;
      TabIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The stub ids carry a reuse_ prefix that the field names drop, so a search by field name
      // will not find them in the layout.
      id = R.id.reuse_loading_stub;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.reuse_no_connection_stub;
      ViewStub noConnectionStub = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionStub == null) {
        break missingId;
      }

      // bind needs the stubs still in place. Calling it again after a stub was inflated can fail
      // here, because an inflated stub is removed from its parent.
      id = R.id.reuse_no_data_stub;
      ViewStub noDataStub = ViewBindings.findChildViewById(rootView, id);
      if (noDataStub == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The typed assignment casts the found view, so a plain ViewPager at this id would throw
      // ClassCastException instead of being reported as missing.
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentTabWrapperBinding((ConstraintLayout) rootView, indicatorView, loadingStub,
          noConnectionStub, noDataStub, tabContainer, tabLayout, viewPager);
    }
    // Resolves the failing numeric id to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
