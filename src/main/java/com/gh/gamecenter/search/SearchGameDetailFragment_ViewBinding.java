/*
 * Connects SearchGameDetailFragment's eight view fields to the inflated layout and sends clicks on
 * four of those views (no-connection panel, the two suggestion links, the move button) to the
 * fragment's onClick through Butter Knife's DebouncingOnClickListener. unbind clears the fields
 * and detaches those listeners; calling it a second time throws.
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

public class SearchGameDetailFragment_ViewBinding implements Unbinder {
    private SearchGameDetailFragment target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View noConnectionView;
    private View skipFunctionView;
    private View skipGameView;
    private View moveButtonView;

    public SearchGameDetailFragment_ViewBinding(SearchGameDetailFragment target, View source) {
        this.target = target;

        target.mSearchDetailRv = Utils.b(source, R.id.search_detail, "field 'mSearchDetailRv'", RecyclerView.class);
        target.mSearchLoading = Utils.b(source, R.id.search_gamedetail_ll_loading, "field 'mSearchLoading'", LinearLayout.class);
        target.mSearchNoData = Utils.b(source, R.id.reuse_none_data, "field 'mSearchNoData'", LinearLayout.class);

        View view;
        // This view is both a field and a click target: findRequiredView locates it once, and the
        // same view is then assigned to the field with its LinearLayout type.
        view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mSearchNoConn' and method 'onClick'");
        target.mSearchNoConn = Utils.c(view, R.id.reuse_no_connection, "field 'mSearchNoConn'", LinearLayout.class);
        noConnectionView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not schedule two
        // retries or open two suggestion screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mSearchNoDataTv = Utils.b(source, R.id.reuse_tv_none_data, "field 'mSearchNoDataTv'", TextView.class);

        // The chained assignment stores the view both in the fragment field and in the local field
        // that unbind uses.
        skipFunctionView = target.mSkipSuggestFunction = Utils.findRequiredView(source, R.id.reuse_nodata_skip_function, "field 'mSkipSuggestFunction' and method 'onClick'");
        skipFunctionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        skipGameView = target.mSkipSuggestGame = Utils.findRequiredView(source, R.id.reuse_nodata_skip_game, "field 'mSkipSuggestGame' and method 'onClick'");
        skipGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search_move_button, "field 'mMoveButton' and method 'onClick'");
        target.mMoveButton = Utils.c(view, R.id.search_move_button, "field 'mMoveButton'", TextView.class);
        moveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target becomes null after the first unbind, so a second call fails fast instead of
        // clearing the fields again.
        SearchGameDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchDetailRv = null;
        target.mSearchLoading = null;
        target.mSearchNoData = null;
        target.mSearchNoConn = null;
        target.mSearchNoDataTv = null;
        target.mSkipSuggestFunction = null;
        target.mSkipSuggestGame = null;
        target.mMoveButton = null;

        // Removing the listeners stops these views from calling into a fragment whose fields are
        // now null.
        noConnectionView.setOnClickListener(null);
        noConnectionView = null;
        skipFunctionView.setOnClickListener(null);
        skipFunctionView = null;
        skipGameView.setOnClickListener(null);
        skipGameView = null;
        moveButtonView.setOnClickListener(null);
        moveButtonView = null;
    }
}
