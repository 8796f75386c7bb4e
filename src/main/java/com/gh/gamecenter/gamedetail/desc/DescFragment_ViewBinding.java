/*
 * Binds DescFragment's loading view and its RecyclerView from source, passing RecyclerView.class
 * for the list. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.gh.gamecenter.gamedetail.desc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.gh.gamecenter.R;

public final class DescFragment_ViewBinding implements Unbinder {
  private DescFragment target;

  public DescFragment_ViewBinding(DescFragment target, View source) {
    this.target = target;
    target.loadingView = c.c(source, R.id.reuse_ll_loading, "field 'loadingView'");
    target.mRecyclerView = c.d(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind stops at the check above.
    this.target = null;

    target.loadingView = null;
    target.mRecyclerView = null;
  }
}
