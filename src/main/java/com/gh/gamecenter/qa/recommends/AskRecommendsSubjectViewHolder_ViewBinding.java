/*
 * Looks up the holder's auto-scrolling subject pager in an inflated view and assigns it, then
 * clears that field on unbind, which may run only once per binding.
 */
package com.gh.gamecenter.qa.recommends;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.gh.gamecenter.R;

public class AskRecommendsSubjectViewHolder_ViewBinding implements Unbinder {
  private AskRecommendsSubjectViewHolder target;

  @UiThread
  public AskRecommendsSubjectViewHolder_ViewBinding(AskRecommendsSubjectViewHolder target,
      View source) {
    this.target = target;

    // Fails if the id is absent or not an AutoScrollViewPager; the string names the field in that
    // error.
    target.mSubjectViewPager = Utils.findRequiredViewAsType(source, R.id.ask_recommends_subject_vp, "field 'mSubjectViewPager'", AutoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskRecommendsSubjectViewHolder target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mSubjectViewPager = null;
  }
}
