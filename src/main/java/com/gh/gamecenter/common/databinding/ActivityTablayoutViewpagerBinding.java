/*
 * Gives typed access to the six views of the activity_tablayout_viewpager layout: a LinearLayout
 * root, a RelativeLayout, a tab indicator, a TabLayout, a NoScrollableViewPager and a separator.
 * Both inflate methods inflate the layout and pass its root to bind. bind can also be called on a
 * view already inflated from that layout. bind looks up the five child IDs in order and either
 * returns a binding with every field filled or throws.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ActivityTablayoutViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollableViewPager viewPager;

  @NonNull
  public final View separator;

  public ActivityTablayoutViewpagerBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TabIndicatorView tabIndicator,
      @NonNull TabLayout tabLayout, @NonNull NoScrollableViewPager viewPager,
      @NonNull View separator) {
    this.rootLayout = rootLayout;
    this.relativeLayout = relativeLayout;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTablayoutViewpagerBinding bind(@NonNull View view) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id always holds the
    // last ID tried. For example, if activityTabIndicator is absent, the break happens with id set
    // to R.id.activityTabIndicator, and the exception message ends with that resource name.
    missingId: {
      id = R.id.activityRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.activityTabIndicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(view, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.activityTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.activityViewPager;
      NoScrollableViewPager viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.activitySeparator;
      View separator = ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The root itself is cast here, so
      // a root that is not a LinearLayout throws ClassCastException rather than the
      // NullPointerException below.
      return new ActivityTablayoutViewpagerBinding((LinearLayout) view, relativeLayout,
          tabIndicator, tabLayout, viewPager, separator);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTablayoutViewpagerBinding inflateWithoutParent(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so parent can still supply layout params
    // for the root. Attaching is then done by hand. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tablayout_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
