/*
 * Binds the four views of ViewImageActivity by id from the source view into its fields, and clears
 * those fields on unbind. Butter Knife's findRequired* calls throw if a view is missing or has
 * another type. The field description string is used in that message.
 */
package com.gh.gamecenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.common.view.Gh_ViewPager;

public class ViewImageActivity_ViewBinding<T extends ViewImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ViewImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewimage_viewpager, "field 'mViewPager'", Gh_ViewPager.class);
    target.mIndicatorMask = Utils.findRequiredView(source, R.id.viewimage_indicator_mask, "field 'mIndicatorMask'");
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.viewimage_indicator_tv, "field 'mIndicatorTv'", TextView.class);
    target.mProgressHint = Utils.findRequiredViewAsType(source, R.id.viewimage_progressHint, "field 'mProgressHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicatorMask = null;
    target.mIndicatorTv = null;
    target.mProgressHint = null;

    this.target = null;
  }
}
