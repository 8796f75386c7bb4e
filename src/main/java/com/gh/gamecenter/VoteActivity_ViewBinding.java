/*
 * Binds VoteActivity's list, refresh layout, loading indicator, add text and no-connection panel
 * from a root view. Debounced clicks on the no-connection panel call target.reconnection. The
 * panel is also kept in noConnectionView so that unbind can remove its listener. unbind clears the
 * fields, that listener and the target, and throws if the bindings were already cleared.
 */
package com.gh.gamecenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

public class VoteActivity_ViewBinding<T extends VoteActivity> implements Unbinder {
  protected T target;

  private View noConnectionView;

  public VoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVoteRv = Utils.findRequiredViewAsType(source, R.id.vote_rv, "field 'mVoteRv'", RecyclerView.class);
    target.mVoteRefresh = Utils.findRequiredViewAsType(source, R.id.vote_refresh, "field 'mVoteRefresh'", SwipeRefreshLayout.class);
    target.mVoteLoading = Utils.findRequiredViewAsType(source, R.id.vote_loading, "field 'mVoteLoading'", ProgressBarCircularIndeterminate.class);
    // The panel is both a field and a click source, so it is looked up once. castView then checks
    // that it is a LinearLayout before storing it in mNoConnection.
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'reconnection'");
    target.mNoConnection = Utils.castView(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    noConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reconnection();
      }
    });
    // Looked up after the listener is attached; the order only matters in that a missing id here
    // throws after the panel is already wired.
    target.mAddTv = Utils.findRequiredViewAsType(source, R.id.vote_add_tv, "field 'mAddTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVoteRv = null;
    target.mVoteRefresh = null;
    target.mVoteLoading = null;
    target.mNoConnection = null;
    target.mAddTv = null;

    noConnectionView.setOnClickListener(null);
    noConnectionView = null;

    this.target = null;
  }
}
