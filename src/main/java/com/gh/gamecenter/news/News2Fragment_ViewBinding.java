/*
 * Connects the fragment's annotated fields to views in the source layout and wires two clicks.
 * Taps on the no-connection view call reconnection, and taps on the concern text call concern,
 * each through a debouncing click listener. unbind reverses this by clearing every field and
 * removing both listeners.
 */
package com.gh.gamecenter.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.gamecenter.R;

public class News2Fragment_ViewBinding<T extends News2Fragment> implements Unbinder {
    /**
     * The fragment being bound; it is held until unbind sets it to null.
     */
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View noConnectionView;
    private View concernView;

    public News2Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.a(source, R.id.news1_srl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.a(source, R.id.news1_rv_list, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.a(source, R.id.news1_pb_loading, "field 'loadingLayout'", ProgressBarCircularIndeterminate.class);
        // One lookup serves both the field and the click target. The view found by
        // findRequiredView is stored in noConnectionView and then given its listener.
        target.noConnectionLayout = Utils.b(noConnectionView =  Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'noConnectionLayout' and method 'reconnection'"), R.id.reuse_no_connection, "field 'noConnectionLayout'", LinearLayout.class);
        noConnectionView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reconnection();
            }
        });
        target.emptyLayout = Utils.a(source, R.id.news1_ll_empty, "field 'emptyLayout'", LinearLayout.class);
        target.concern = Utils.b(concernView =  Utils.findRequiredView(source, R.id.news1_tv_concern, "field 'concern' and method 'concern'"), R.id.news1_tv_concern, "field 'concern'", TextView.class);
        concernView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.concern();
            }
        });
        target.concernLayout = Utils.a(source, R.id.news1_ll_concern, "field 'concernLayout'", LinearLayout.class);
        target.concernListLayout = Utils.a(source, R.id.news1_ll_concern_list, "field 'concernListLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The fields are cleared before the listeners are removed. Both steps rely on the
        // constructor having assigned both clickable views.
        T target = this.target;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.noConnectionLayout = null;
        target.emptyLayout = null;
        target.concern = null;
        target.concernLayout = null;
        target.concernListLayout = null;

        noConnectionView.setOnClickListener(null);
        noConnectionView = null;
        concernView.setOnClickListener(null);
        concernView = null;

        this.target = null;
    }

}
