/*
 * Binds the three views of a category list wrapper fragment from a root view into the fragment's
 * fields and clears them again on unbind; a second unbind throws.
 */
package com.gh.gamecenter.category;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class CategoryListWrapperFragment_ViewBinding implements Unbinder {
  private CategoryListWrapperFragment target;

  @UiThread
  public CategoryListWrapperFragment_ViewBinding(CategoryListWrapperFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from source or, for the
    // typed lookups, the view is of another class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.subject_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    target.mNoConn = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn'");
  }

  @Override
  public void unbind() {
    CategoryListWrapperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLoading = null;
    target.mNoConn = null;
  }

}
