/*
 * Binds CategoryListTabFragment's list, app bar and the two sort tabs, hottest and newest, from
 * source by id. Both tabs get a DebouncingOnClickListener that hands the clicked view to
 * target.onClick, so that one method must tell the tabs apart by the view it receives. The tab
 * views are also kept in this object so unbind can detach their listeners. unbind then clears
 * every field and throws if it is called twice.
 */
package com.gh.gamecenter.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CategoryListTabFragment_ViewBinding implements Unbinder {
  private CategoryListTabFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this tab.
   */
  private View hottestTabView;

  private View newestTabView;

  public CategoryListTabFragment_ViewBinding(final CategoryListTabFragment target, View source) {
    this.target = target;

    target.mSubjectRv =
        Utils.b(source, R.id.subject_type_list, "field 'mSubjectRv'", RecyclerView.class);
    target.mAppbar =
        Utils.b(source, R.id.subject_appbar, "field 'mAppbar'", AppBarLayout.class);
    View view = Utils.a(source, R.id.subject_tabbar_hottest, "field 'mTabbarHotTv' and method 'onClick'");
    target.mTabbarHotTv = Utils.c(view, R.id.subject_tabbar_hottest, "field 'mTabbarHotTv'", TextView.class);
    hottestTabView = view;
    // The override forwards the clicked view unchanged to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.a(source, R.id.subject_tabbar_newest, "field 'mTabbarNewTv' and method 'onClick'");
    target.mTabbarNewTv = Utils.c(view, R.id.subject_tabbar_newest, "field 'mTabbarNewTv'", TextView.class);
    newestTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryListTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectRv = null;
    target.mAppbar = null;
    target.mTabbarHotTv = null;
    target.mTabbarNewTv = null;

    // Clearing the listeners releases the anonymous listener objects, which hold the fragment as
    // target.
    hottestTabView.setOnClickListener(null);
    hottestTabView = null;
    newestTabView.setOnClickListener(null);
    newestTabView = null;
  }
}
