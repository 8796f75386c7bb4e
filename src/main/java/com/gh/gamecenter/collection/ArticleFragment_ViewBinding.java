/*
 * Binds the article fragment's views to its fields from the given root view and routes clicks on
 * the no-connection view to reconnection. unbind clears those fields and the click listener. It
 * works once; a second call throws because the target has already been cleared.
 */
package com.gh.gamecenter.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.gamecenter.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View noConnectionView;

  @UiThread
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.a(source, R.id.article_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.a(source, R.id.article_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // This one view both fills mNoConn and receives the click that calls reconnection.
    view = Utils.a(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'reconnection'");
    target.mNoConn = Utils.b(view, R.id.reuse_no_connection, "field 'mNoConn'", LinearLayout.class);
    noConnectionView = view;
    // Taps go through ButterKnife's debouncing listener, which then calls reconnection on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reconnection();
      }
    });
    target.mNoData = Utils.a(source, R.id.reuse_none_data, "field 'mNoData'", LinearLayout.class);
    target.mLoading = Utils.a(source, R.id.article_loading, "field 'mLoading'", ProgressBarCircularIndeterminate.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoConn = null;
    target.mNoData = null;
    target.mLoading = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds
    // through the view.
    noConnectionView.setOnClickListener(null);
    noConnectionView = null;
  }
}
