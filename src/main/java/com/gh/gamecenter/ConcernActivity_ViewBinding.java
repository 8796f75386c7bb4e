/*
 * Fills four view fields of a ConcernActivity from a source view: two RecyclerViews, a title
 * RelativeLayout and the shared no-data LinearLayout. No click listeners are attached, so unbind
 * only resets those fields and drops the target.
 */
package com.gh.gamecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConcernActivity_ViewBinding<T extends ConcernActivity> implements Unbinder {
  protected T target;

  public ConcernActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.concern_rv_show = Utils.a(source, R.id.concern_rv_show, "field 'concern_rv_show'", RecyclerView.class);
    target.concern_rv_recommend = Utils.a(source, R.id.concern_rv_recommend, "field 'concern_rv_recommend'", RecyclerView.class);
    target.concern_rl_title = Utils.a(source, R.id.concern_rl_title, "field 'concern_rl_title'", RelativeLayout.class);
    target.reuse_none_data = Utils.a(source, R.id.reuse_none_data, "field 'reuse_none_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // There is no guard here, so a second unbind reads a null target and throws
    // NullPointerException on the next line.
    T target = this.target;
    target.concern_rv_show = null;
    target.concern_rv_recommend = null;
    target.concern_rl_title = null;
    target.reuse_none_data = null;
    this.target = null;
  }
}
