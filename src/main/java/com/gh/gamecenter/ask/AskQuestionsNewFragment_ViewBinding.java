/*
 * Connects AskQuestionsNewFragment's annotated fields to views in the inflated layout and forwards
 * clicks on the no-connection view to the fragment's onClick; unbind later clears all of it.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.R;
import com.gh.common.view.NoScrollableViewPager;

public class AskQuestionsNewFragment_ViewBinding implements Unbinder {
  private AskQuestionsNewFragment target;

  /**
   * Kept apart from target.mNoConn so unbind can still remove the click listener after the
   * fragment's fields have been nulled.
   */
  private View noConnectionView;

  @UiThread
  public AskQuestionsNewFragment_ViewBinding(final AskQuestionsNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.ask_questions_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.ask_questions_viewpager, "field 'mViewpager'", NoScrollableViewPager.class);
    target.mTabIndicatorView = Utils.findRequiredViewAsType(source, R.id.ask_questions_tabindicator, "field 'mTabIndicatorView'", TabIndicatorView.class);
    target.mAppBar = Utils.findRequiredView(source, R.id.ask_appbar, "field 'mAppBar'");
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onClick'");
    target.mNoConn = view;
    noConnectionView = view;
    // The debouncing listener filters rapid repeat clicks before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLoading = Utils.findRequiredView(source, R.id.list_loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    AskQuestionsNewFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
    target.mTabIndicatorView = null;
    target.mAppBar = null;
    target.mNoConn = null;
    target.mLoading = null;

    noConnectionView.setOnClickListener(null);
    noConnectionView = null;
  }
}
