/*
 * Binds CommentFragment's six view fields from the inflated layout through Utils and makes the
 * no-connection view call reconnection() on click through a DebouncingOnClickListener. unbind()
 * clears those fields and that click listener, then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.gh.gamecenter.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.gamecenter.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View noConnectionView;

  public CommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.a(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.a(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLoadingPb = Utils.a(source, R.id.loading_pb, "field 'mLoadingPb'", ProgressBarCircularIndeterminate.class);
    // The no-connection view is looked up once and serves as both the field's value and the click
    // source.
    view = Utils.a(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'reconnection'");
    target.mNoConnection = Utils.b(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    noConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reconnection();
      }
    });
    target.mNoneData = Utils.a(source, R.id.reuse_none_data, "field 'mNoneData'", LinearLayout.class);
    target.mNoneDataTv = Utils.a(source, R.id.reuse_tv_none_data, "field 'mNoneDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mLoadingPb = null;
    target.mNoConnection = null;
    target.mNoneData = null;
    target.mNoneDataTv = null;

    noConnectionView.setOnClickListener(null);
    noConnectionView = null;

    this.target = null;
  }
}
