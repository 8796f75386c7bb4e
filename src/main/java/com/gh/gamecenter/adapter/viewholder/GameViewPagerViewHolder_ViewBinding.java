/*
 * Assigns a GameViewPagerViewHolder's auto-scrolling view pager, a hint LinearLayout, two failure
 * TextViews and a subject LinearLayout from one source view, and releases all five in unbind.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.gh.gamecenter.R;

public class GameViewPagerViewHolder_ViewBinding implements Unbinder {
  private GameViewPagerViewHolder target;

  @UiThread
  public GameViewPagerViewHolder_ViewBinding(GameViewPagerViewHolder target, View source) {
    this.target = target;

    // The pager must be an AutoScrollViewPager; any missing id or class mismatch throws
    // IllegalStateException with the quoted field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.viewpager_ll_hint = Utils.findRequiredViewAsType(source, R.id.viewpager_ll_hint, "field 'viewpager_ll_hint'", LinearLayout.class);
    target.viewpager_tv_failure = Utils.findRequiredViewAsType(source, R.id.viewpager_tv_failure, "field 'viewpager_tv_failure'", TextView.class);
    target.subjectFailure = Utils.findRequiredViewAsType(source, R.id.home_subject_failure, "field 'subjectFailure'", TextView.class);
    target.subjectLl = Utils.findRequiredViewAsType(source, R.id.home_subject_ll, "field 'subjectLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GameViewPagerViewHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewpager_ll_hint = null;
    target.viewpager_tv_failure = null;
    target.subjectFailure = null;
    target.subjectLl = null;
  }
}
