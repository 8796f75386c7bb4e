/*
 * Connects the NoticeFragment fields marked with BindView to views found in the source view. It
 * also wires the no-connection view's click to reconnection through a DebouncingOnClickListener,
 * which ignores rapid repeat clicks. unbind undoes all of this and may run only once; afterwards
 * the fragment's view fields are null.
 */
package com.gh.gamecenter.message;

import android.support.annotation.CallSuper;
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

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View noConnectionView;

  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.a(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.a(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLoadingPb = Utils.a(source, R.id.loading_pb, "field 'mLoadingPb'", ProgressBarCircularIndeterminate.class);
    View view;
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mLoadingPb = null;
    target.mNoConnection = null;
    target.mNoneData = null;
    target.mNoneDataTv = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a
    // listener that points back to the fragment.
    noConnectionView.setOnClickListener(null);
    noConnectionView = null;

    this.target = null;
  }
}
