/*
 * Fills SubjectTileFragment's type grid and app bar fields from the inflated layout. It also sets
 * the two order tabs and routes clicks on both to the fragment's onClick through debouncing
 * listeners. The tab views are kept here so unbind can detach their listeners after nulling the
 * fragment's fields. A second unbind throws.
 */
package com.gh.gamecenter.subject;

import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SubjectTileFragment_ViewBinding implements Unbinder {
  private SubjectTileFragment target;
  private View hotTabView;
  private View newTabView;

  @UiThread
  public SubjectTileFragment_ViewBinding(final SubjectTileFragment target, View source) {
    this.target = target;

    target.mSubjectRv = Utils.findRequiredViewAsType(source, R.id.subject_type_list, "field 'mSubjectRv'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.subject_appbar, "field 'mAppbar'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subject_tabbar_hot_tv, "field 'mTabbarHotTv' and method 'onClick'");
    target.mTabbarHotTv = Utils.castView(view, R.id.subject_tabbar_hot_tv, "field 'mTabbarHotTv'", TextView.class);
    hotTabView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a fast
    // double tap runs refreshList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_tabbar_new_tv, "field 'mTabbarNewTv' and method 'onClick'");
    target.mTabbarNewTv = Utils.castView(view, R.id.subject_tabbar_new_tv, "field 'mTabbarNewTv'", TextView.class);
    newTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectTileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectRv = null;
    target.mAppbar = null;
    target.mTabbarHotTv = null;
    target.mTabbarNewTv = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // holding it after unbind.
    hotTabView.setOnClickListener(null);
    hotTabView = null;
    newTabView.setOnClickListener(null);
    newTabView = null;
  }
}
