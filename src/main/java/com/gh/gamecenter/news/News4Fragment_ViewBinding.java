/*
 * Connects News4Fragment to its layout. The constructor assigns the fragment's refreshLayout,
 * recyclerView, loadingLayout and noConnectionLayout fields from views under source, and sends
 * taps on the no-connection view to target.reconnection() through ButterKnife's debouncing
 * listener. unbind clears those fields, detaches the listener and drops target, so the binding is
 * unusable afterwards.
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

public class News4Fragment_ViewBinding<T extends News4Fragment> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View noConnectionView;

    public News4Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.a(source, R.id.news3_srl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.a(source, R.id.news3_rv_list, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.a(source, R.id.news3_pb_loading, "field 'loadingLayout'", ProgressBarCircularIndeterminate.class);
        View view = Utils.a(source, R.id.reuse_no_connection, "field 'noConnectionLayout' and method 'reconnection'");
        target.noConnectionLayout = Utils.b(view, R.id.reuse_no_connection, "field 'noConnectionLayout'", LinearLayout.class);
        noConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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

        // Removing the listener breaks the view's hold on target through the anonymous class.
        noConnectionView.setOnClickListener(null);
        noConnectionView = null;

        this.target = null;
    }


}
