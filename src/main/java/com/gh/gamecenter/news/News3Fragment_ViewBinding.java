/*
 * Binds News3Fragment's view fields by id from the source view, and routes clicks on the
 * no-connection view to target.reconnection(). unbind undoes this: it nulls every bound field,
 * removes that click listener and drops the target. After unbind the binding cannot be used again.
 */
package com.gh.gamecenter.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.gamecenter.R;

public class News3Fragment_ViewBinding<T extends News3Fragment> implements Unbinder {
    protected T target;

    private View noConnectionView;

    public News3Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mGameName = Utils.a(source, R.id.strategy_game_name, "field 'mGameName'", TextView.class);
        target.mSelectGameRl = Utils.a(source, R.id.strategy_select_game_rl, "field 'mSelectGameRl'", RelativeLayout.class);
        target.mStrategyRv = Utils.a(source, R.id.strategy_rv, "field 'mStrategyRv'", RecyclerView.class);
        target.popupBg = Utils.a(source, R.id.popup_bg, "field 'popupBg'");
        target.mNoData = Utils.a(source, R.id.reuse_none_data, "field 'mNoData'", LinearLayout.class);
        View view;
        // One view serves as both a field and a click source. It is kept in noConnectionView so
        // that unbind can remove its listener.
        view = Utils.a(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'reconnection'");
        target.mNoConnection = Utils.b(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
        noConnectionView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks and forwards a
        // single one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reconnection();
            }
        });
        target.mSwipeRefreshLayout = Utils.a(source, R.id.strategy_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoading = Utils.a(source, R.id.strategy_loading, "field 'mLoading'", ProgressBarCircularIndeterminate.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        target.mGameName = null;
        target.mSelectGameRl = null;
        target.mStrategyRv = null;
        target.popupBg = null;
        target.mNoData = null;
        target.mNoConnection = null;
        target.mSwipeRefreshLayout = null;
        target.mLoading = null;

        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        noConnectionView.setOnClickListener(null);
        noConnectionView = null;

        this.target = null;
    }

}
