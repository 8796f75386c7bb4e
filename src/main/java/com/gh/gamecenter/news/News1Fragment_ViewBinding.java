/*
 * Assigns News1Fragment's four layout fields from the source view and routes clicks on the
 * no-connection layout to reconnection through ButterKnife's debouncing listener. unbind clears
 * the fields, removes that listener and drops the target, so it must run at most once.
 */
package com.gh.gamecenter.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.gamecenter.R;

public class News1Fragment_ViewBinding<T extends News1Fragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View reconnectView;

  public News1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.a(source, R.id.news2_srl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.a(source, R.id.news2_rv_list, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.a(source, R.id.news2_pb_loading, "field 'loadingLayout'", ProgressBarCircularIndeterminate.class);
    View view;
    // The same view is both the noConnectionLayout field and the click target that calls
    // reconnection.
    view = Utils.a(source, R.id.reuse_no_connection, "field 'noConnectionLayout' and method 'reconnection'");
    target.noConnectionLayout = Utils.b(view, R.id.reuse_no_connection, "field 'noConnectionLayout'", LinearLayout.class);
    reconnectView = view;
    reconnectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reconnection();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.noConnectionLayout = null;

    // Removing the listener stops late clicks from reaching a fragment whose fields are already
    // null.
    reconnectView.setOnClickListener(null);
    reconnectView = null;

    this.target = null;
  }
}
