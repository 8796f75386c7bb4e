/*
 * Sets SubjectWrapperFragment's pager, tab strip and loading-view fields from the source view by
 * id. The no-connection view is set both as a field and as a click target that calls the
 * fragment's onClick, which starts the retry. unbind nulls those fields and detaches the click
 * listener. It throws if the bindings were already cleared.
 */
package com.gh.gamecenter.subject;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SubjectWrapperFragment_ViewBinding implements Unbinder {
  private SubjectWrapperFragment target;
  private View noConnView;

  @UiThread
  public SubjectWrapperFragment_ViewBinding(final SubjectWrapperFragment target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.a(source, R.id.subject_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.a(source, R.id.subject_tab, "field 'mTabLayout'", TabLayout.class);
    target.mLoading = Utils.a(source, R.id.reuse_ll_loading, "field 'mLoading'", LinearLayout.class);
    View view;
    // The view is also kept in noConnView so unbind can remove its listener, which captures the
    // fragment.
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onClick'");
    target.mNoConn = view;
    noConnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectWrapperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLoading = null;
    target.mNoConn = null;

    noConnView.setOnClickListener(null);
    noConnView = null;
  }
}
