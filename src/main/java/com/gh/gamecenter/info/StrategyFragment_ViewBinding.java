/*
 * Binds StrategyFragment's game-name text, game-selection bar, strategy list, popup background,
 * no-data view, no-connection view, swipe-refresh layout and loading view into its fields. Only
 * the no-connection view gets a click listener, a debouncing one that calls reconnection, and that
 * view is kept so unbind can detach it. unbind refuses a second call, then nulls the target
 * reference, every bound field and the listener.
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

public class StrategyFragment_ViewBinding implements Unbinder {
    private StrategyFragment target;

    /**
     * Kept only so unbind can remove the click listener set on the no-connection view.
     */
    private View viewNoConnection;

    public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
        this.target = target;

        target.mGameName = Utils.d(source, R.id.strategy_game_name, "field 'mGameName'", TextView.class);
        target.mSelectGameRl = Utils.d(source, R.id.strategy_select_game_rl, "field 'mSelectGameRl'", RelativeLayout.class);
        target.mStrategyRv = Utils.d(source, R.id.strategy_rv, "field 'mStrategyRv'", RecyclerView.class);
        target.popupBg = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg'");
        target.mNoData = Utils.d(source, R.id.reuse_none_data, "field 'mNoData'", LinearLayout.class);
        View view;
        // The no-connection view is stored before it is cast to its field type, and it is the same
        // object the listener below is set on.
        view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'reconnection'");
        viewNoConnection = view;
        target.mNoConnection = Utils.a(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
        // Taps on the no-connection view go through a debouncing listener to the fragment's
        // reconnection method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reconnection();
            }
        });
        target.mSwipeRefreshLayout = Utils.d(source, R.id.strategy_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoading = Utils.findRequiredView(source, R.id.reuse_ll_loading, "field 'mLoading'");
    }

    @Override
    public void unbind() {
        StrategyFragment target = this.target;
        // A second unbind call finds the target already cleared and throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGameName = null;
        target.mSelectGameRl = null;
        target.mStrategyRv = null;
        target.popupBg = null;
        target.mNoData = null;
        target.mNoConnection = null;
        target.mSwipeRefreshLayout = null;
        target.mLoading = null;

        // Detaching the listener stops taps after unbinding from calling reconnection on the
        // fragment.
        viewNoConnection.setOnClickListener(null);
        viewNoConnection = null;
    }

}
