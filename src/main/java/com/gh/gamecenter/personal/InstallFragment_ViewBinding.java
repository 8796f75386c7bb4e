/*
 * Fills four of the fragment's view fields from the source view at construction, using each view's
 * id and expected class, and unbind nulls the same four fields before dropping the target
 * reference.
 */
package com.gh.gamecenter.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class InstallFragment_ViewBinding<T extends InstallFragment> implements Unbinder {
  protected T target;

  public InstallFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fm_install_rv_show = Utils.a(source, R.id.fm_install_rv_show, "field 'fm_install_rv_show'", RecyclerView.class);
    target.reuse_nodata_skip = Utils.a(source, R.id.reuse_nodata_skip, "field 'reuse_nodata_skip'", LinearLayout.class);
    target.reuse_nodata_skip_tv_hint = Utils.a(source, R.id.reuse_nodata_skip_tv_hint, "field 'reuse_nodata_skip_tv_hint'", TextView.class);
    target.reuse_nodata_skip_tv_btn = Utils.a(source, R.id.reuse_nodata_skip_tv_btn, "field 'reuse_nodata_skip_tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    // Fields are cleared through the local copy, so this.target can be nulled last and the binding
    // keeps no reference afterwards.
    T target = this.target;
    target.fm_install_rv_show = null;
    target.reuse_nodata_skip = null;
    target.reuse_nodata_skip_tv_hint = null;
    target.reuse_nodata_skip_tv_btn = null;
    this.target = null;
  }
}
