/*
 * Fills OriginalFragment's refresh layout, list, loading indicator and no-connection layout from
 * its root view, and makes a click on the no-connection view call the fragment's reconnection
 * method. The no-connection view uses the shared R.id.reuse_no_connection id, the same one
 * InfoFragment_ViewBinding binds, while the other three ids are specific to this fragment. unbind
 * nulls the fields and removes the listener, and it throws IllegalStateException if it is called
 * twice.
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

public class OriginalFragment_ViewBinding implements Unbinder {
    private OriginalFragment target;
    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View noConnectionView;

    @UiThread
    public OriginalFragment_ViewBinding(final OriginalFragment originalFragment, View view) {
        this.target = originalFragment;
        originalFragment.refreshLayout = Utils.a(view, R.id.original_srl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        originalFragment.recyclerView = Utils.a(view, R.id.original_rv_list, "field 'recyclerView'", RecyclerView.class);
        originalFragment.loadingLayout = Utils.a(view, R.id.original_pb_loading, "field 'loadingLayout'", ProgressBarCircularIndeterminate.class);
        View view1 = Utils.a(view, R.id.reuse_no_connection, "field 'noConnectionLayout' and method 'reconnection'");
        originalFragment.noConnectionLayout = Utils.b(view1, R.id.reuse_no_connection, "field 'noConnectionLayout'", LinearLayout.class);
        this.noConnectionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The clicked view is ignored, and every click goes to reconnection.
                originalFragment.reconnection();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OriginalFragment originalFragment = this.target;
        if (originalFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail fast.
        this.target = null;
        originalFragment.refreshLayout = null;
        originalFragment.recyclerView = null;
        originalFragment.loadingLayout = null;
        originalFragment.noConnectionLayout = null;
        this.noConnectionView.setOnClickListener(null);
        this.noConnectionView = null;
    }
}
