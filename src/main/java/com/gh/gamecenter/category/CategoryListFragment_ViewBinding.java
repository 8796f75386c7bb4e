/*
 * Assigns CategoryListFragment's list, progress view, no-connection view and empty-data view from
 * source by their ids. unbind sets those four fields back to null.
 */
package com.gh.gamecenter.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class CategoryListFragment_ViewBinding implements Unbinder {
  private CategoryListFragment target;

  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    target.mRvSubject =
        Utils.b(source, R.id.subject_list, "field 'mRvSubject'", RecyclerView.class);
    target.mPbSubject = Utils.a(source, R.id.subject_pb, "field 'mPbSubject'");
    target.mReuseNoConnection = Utils.a(source, R.id.reuse_no_connection, "field 'mReuseNoConnection'");
    target.mNoData = Utils.a(source, R.id.reuse_none_data, "field 'mNoData'");
  }

  @Override
  public void unbind() {
    CategoryListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSubject = null;
    target.mPbSubject = null;
    target.mReuseNoConnection = null;
    target.mNoData = null;
  }
}
