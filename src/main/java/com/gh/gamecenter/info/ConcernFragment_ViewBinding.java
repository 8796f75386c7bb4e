/*
 * Binds ConcernFragment's package-visible view fields from the inflated source view and attaches
 * two debouncing click listeners: the no-connection view calls reconnection and the recommend
 * title calls onClick. The clicked views are kept in fields so unbind can detach their listeners
 * after it nulls every bound field on the fragment. The constructor must run once the layout is
 * inflated and before the fragment uses any of these fields.
 */
package com.gh.gamecenter.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class ConcernFragment_ViewBinding implements Unbinder {
    private ConcernFragment target;
    /**
     * Held only so unbind can remove the click listener; the fragment's own field is nulled
     * separately.
     */
    private View noConnectionView;
    private View concernTitleView;

    public ConcernFragment_ViewBinding(final ConcernFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.d(source, R.id.news1_srl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.d(source, R.id.news1_rv_list, "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.reuse_ll_loading, "field 'loadingLayout'");
        View view;
        // Looked up once as a plain View, then used both as the typed LinearLayout field and as
        // the click target; the description text names both uses.
        view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'noConnectionLayout' and method 'reconnection'");
        target.noConnectionLayout = Utils.a(view, R.id.reuse_no_connection, "field 'noConnectionLayout'", LinearLayout.class);
        noConnectionView = view;
        // The debouncing listener calls reconnection, which starts a reload of the feed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reconnection();
            }
        });
        target.emptyLayout = Utils.d(source, R.id.news1_ll_empty, "field 'emptyLayout'", LinearLayout.class);
        target.mEmptyTv = Utils.d(source, R.id.news1_empty_tv, "field 'mEmptyTv'", TextView.class);
        target.mRecommendRv = Utils.d(source, R.id.concern_rv_recommend, "field 'mRecommendRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.concern_rl_title, "field 'mConcernTitleRl' and method 'onClick'");
        target.mConcernTitleRl = Utils.a(view, R.id.concern_rl_title, "field 'mConcernTitleRl'", RelativeLayout.class);
        concernTitleView = view;
        // Title taps are forwarded to the fragment's onClick, which checks the view id to toggle
        // the recommend grid.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields are nulled, so this binder keeps no
        // link to the fragment afterwards.
        ConcernFragment target = this.target;
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.loadingLayout = null;
        target.noConnectionLayout = null;
        target.emptyLayout = null;
        target.mEmptyTv = null;
        target.mRecommendRv = null;
        target.mConcernTitleRl = null;
        // The listeners are detached so the views no longer call back into the fragment after
        // unbinding.
        noConnectionView.setOnClickListener(null);
        noConnectionView = null;
        concernTitleView.setOnClickListener(null);
        concernTitleView = null;
    }

}
