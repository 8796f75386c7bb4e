/*
 * Binds SearchToolWrapperFragment's wrapperLl: the constructor finds R.id.wrapperLl in source as a
 * LinearLayout and stores it on the target; unbind clears that field and the target reference.
 */
package com.gh.gamecenter.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SearchToolWrapperFragment_ViewBinding implements Unbinder {
  private SearchToolWrapperFragment target;

  public SearchToolWrapperFragment_ViewBinding(SearchToolWrapperFragment target, View source) {
    this.target = target;

    target.wrapperLl = Utils.findRequiredViewAsType(source, R.id.wrapperLl, "field 'wrapperLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchToolWrapperFragment target = this.target;
    // A second unbind throws, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapperLl = null;
  }
}
