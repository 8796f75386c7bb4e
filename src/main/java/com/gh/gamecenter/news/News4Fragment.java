/*
 * Shows a news list through News4FragmentAdapter, with pull-to-refresh, loading more on scroll and
 * a no-connection screen. Every full reload goes through reloadRunnable, posted with a 1-second
 * delay, which replaces the adapter and loads offset 0. The adapter reports back through
 * onDataLoaded and onLoadFailed, which switch between the list, the spinner and the error view.
 * Event-bus messages retry after the network returns and start the first load when this tab
 * (position 3) is selected.
 */
package com.gh.gamecenter.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.BaseFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBUISwitch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class News4Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.news_rv)
    RecyclerView recyclerView;
    @BindView(R.id.news_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.news_loading)
    ProgressBarCircularIndeterminate loadingLayout;
    @BindView(R.id.news_no_connection)
    LinearLayout noConnectionLayout;

    /**
     * A new adapter resets all paging flags. The scroll listener reads the adapter field rather
     * than a captured instance, so it uses the replacement.
     */
    Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            adapter = new News4FragmentAdapter(News4Fragment.this);
            recyclerView.setAdapter(adapter);
            adapter.loadNews(0);
        }
    };

    private LinearLayoutManager layoutManager;

    private News4FragmentAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setContentView(R.layout.fragment_news4);

        refreshLayout.setColorSchemeResources(R.color.theme);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(j());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new News4FragmentAdapter(this);
        recyclerView.addItemDecoration(new VerticalItemDecoration(i(), 8, true));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page is requested only when scrolling stops with the final item visible
                // and the adapter is neither complete, busy nor failed. The offset is the number
                // of news entries held.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && !adapter.isLoadComplete() && !adapter.isLoading() && !adapter.isLoadFailed()) {
                    adapter.loadNews(adapter.getNewsCount());
                }
            }
        });
    }

    @Override
    public void onDataLoaded() {
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * A failed first page replaces the list with the no-connection view, whose click calls
     * reconnection.
     */
    @Override
    public void onLoadFailed() {
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Each pull posts its own delayed runnable, so repeated pulls within a second reload more
        // than once.
        handler.postDelayed(reloadRunnable, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState eventBusNetworkState) {
        if (eventBusNetworkState.isNetworkConnected()) {
            // A visible error view means the first page failed, so a full reconnection runs.
            // Otherwise a later page failed: the flag is cleared, the last index is passed to c,
            // and loading resumes from the current count.
            if (noConnectionLayout.getVisibility() == View.VISIBLE) {
                reconnection();
            } else if (adapter.isLoadFailed()) {
                adapter.setLoadFailed(false);
                adapter.c(adapter.getItemCount() - 1);
                adapter.loadNews(adapter.getNewsCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch eventBusUISwitch) {
        if ("NewsFragment".equals(eventBusUISwitch.getFrom())) {
            // Loads only while the spinner is still visible. onDataLoaded and onLoadFailed both
            // hide it, so selecting the tab again does not reload.
            if (eventBusUISwitch.getPosition() == 3) {
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    adapter.loadNews(0);
                }
            }
        }
    }

    @OnClick(R.id.news_no_connection)
    public void reconnection() {
        // Restores the list and spinner and hides the error view before the delayed reload, so the
        // user sees progress during the 1-second wait.
        refreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noConnectionLayout.setVisibility(View.GONE);
        handler.postDelayed(reloadRunnable, 1000);
    }
}
