/*
 * Fills the view fields of KeFuFragment from its root view and wires a click on the no-connection
 * view to the fragment's reconnection method. The clicked view is kept in a field so unbind can
 * detach its listener after nulling the fragment's fields.
 */
package com.gh.gamecenter.message;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.gamecenter.R;

public class KeFuFragment_ViewBinding implements Unbinder {
  private KeFuFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View noConnectionView;

  @UiThread
  public KeFuFragment_ViewBinding(final KeFuFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLoadingPb = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'mLoadingPb'", ProgressBarCircularIndeterminate.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'reconnection'");
    target.mNoConnection = Utils.castView(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    noConnectionView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so quick repeated taps
    // start a single reconnection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reconnection();
      }
    });
    target.mNoneData = Utils.findRequiredViewAsType(source, R.id.reuse_none_data, "field 'mNoneData'", LinearLayout.class);
    target.mNoneDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mNoneDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    KeFuFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mLoadingPb = null;
    target.mNoConnection = null;
    target.mNoneData = null;
    target.mNoneDataTv = null;

    // Removing the listener ends the view's reference to the fragment through the click callback.
    noConnectionView.setOnClickListener(null);
    noConnectionView = null;
  }
}
