/*
 * Finds SubjectActivity's pager, tab layout, loading row, tiled frame and no-connection view in a
 * root view and writes them into the activity's fields. unbind nulls those fields and the target,
 * and throws if it is called a second time. No listeners are attached, so there is nothing else to
 * release.
 */
package com.gh.gamecenter;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubjectActivity_ViewBinding<T extends SubjectActivity> implements Unbinder {
  protected T target;

  public SubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.subject_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab, "field 'mTabLayout'", TabLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.reuse_ll_loading, "field 'mLoading'", LinearLayout.class);
    target.mSubjectTiled = Utils.findRequiredViewAsType(source, R.id.subject_tiled, "field 'mSubjectTiled'", FrameLayout.class);
    // Looked up with findRequiredView and no cast, so mNoConn receives a plain View.
    target.mNoConn = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLoading = null;
    target.mSubjectTiled = null;
    target.mNoConn = null;

    this.target = null;
  }
}
