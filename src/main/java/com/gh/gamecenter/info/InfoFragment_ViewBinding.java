/*
 * Fills InfoFragment's refresh layout, list, loading indicator and no-connection layout from its
 * root view, and makes a click on the no-connection view call the fragment's reconnection method.
 * unbind nulls these four fields and removes that click listener. A second unbind throws
 * IllegalStateException because target is already null by then.
 */
package com.gh.gamecenter.info;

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

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;
    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View noConnectionView;

    @UiThread
    public InfoFragment_ViewBinding(final InfoFragment infoFragment, View view) {
        this.target = infoFragment;
        infoFragment.refreshLayout = Utils.a(view, R.id.info_srl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        infoFragment.recyclerView = Utils.a(view, R.id.info_rv_list, "field 'recyclerView'", RecyclerView.class);
        infoFragment.loadingLayout = Utils.a(view, R.id.info_pb_loading, "field 'loadingLayout'", ProgressBarCircularIndeterminate.class);
        View view1 = Utils.a(view, R.id.reuse_no_connection, "field 'noConnectionLayout' and method 'reconnection'");
        infoFragment.noConnectionLayout = Utils.b(view1, R.id.reuse_no_connection, "field 'noConnectionLayout'", LinearLayout.class);
        this.noConnectionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The clicked view is ignored, and every click goes to reconnection.
                infoFragment.reconnection();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InfoFragment infoFragment = this.target;
        if (infoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail fast.
        this.target = null;
        infoFragment.refreshLayout = null;
        infoFragment.recyclerView = null;
        infoFragment.loadingLayout = null;
        infoFragment.noConnectionLayout = null;
        this.noConnectionView.setOnClickListener(null);
        this.noConnectionView = null;
    }
}
