/*
 * Finds the fragment's views and click targets in the inflated layout, stores them in its fields,
 * and unbind clears them again. The no-connection panel and the two no-data shortcut buttons each
 * get a DebouncingOnClickListener that calls the fragment's onClick, so rapid repeated taps are
 * dropped.
 */
package com.gh.gamecenter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SearchGameListFragment_ViewBinding implements Unbinder {
    private SearchGameListFragment target;

    /**
     * These three are kept so that unbind can detach their click listeners.
     */
    private View noConnectionView;
    private View skipFunctionView;
    private View skipGameView;

    public SearchGameListFragment_ViewBinding(final SearchGameListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so
        // layout errors show up at bind time.
        target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_detail, "field 'mSearchRv'", RecyclerView.class);
        target.mSearchLoading = Utils.findRequiredViewAsType(source, R.id.search_gamedetail_ll_loading, "field 'mSearchLoading'", LinearLayout.class);
        target.mSearchNoData = Utils.findRequiredViewAsType(source, R.id.reuse_none_data, "field 'mSearchNoData'", LinearLayout.class);
        // The no-connection panel is both a field and a click target, so it is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mSearchNoConn' and method 'onClick'");
        target.mSearchNoConn = Utils.castView(view, R.id.reuse_no_connection, "field 'mSearchNoConn'", LinearLayout.class);
        noConnectionView = view;
        noConnectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSearchNoDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mSearchNoDataTv'", TextView.class);
        skipFunctionView = Utils.findRequiredView(source, R.id.reuse_nodata_skip_function, "method 'onClick'");
        skipFunctionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        skipGameView = Utils.findRequiredView(source, R.id.reuse_nodata_skip_game, "method 'onClick'");
        skipGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchGameListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so they no longer point at the discarded layout.
        target.mSearchRv = null;
        target.mSearchLoading = null;
        target.mSearchNoData = null;
        target.mSearchNoConn = null;
        target.mSearchNoDataTv = null;

        noConnectionView.setOnClickListener(null);
        noConnectionView = null;
        skipFunctionView.setOnClickListener(null);
        skipFunctionView = null;
        skipGameView.setOnClickListener(null);
        skipGameView = null;
    }
}
