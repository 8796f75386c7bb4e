/*
 * Shows a pull-to-refresh news list backed by News1FragmentAdapter, which calls onDataLoaded or
 * onLoadFailed when its first page (offset 0) succeeds or fails. Scrolling to the footer asks for
 * the next page at the current item count. Pull-to-refresh and a tap on the no-connection view
 * both build a fresh adapter after a delay, and regaining the network either does the same or
 * retries a failed later page. The first page can also start when an EBUISwitch event selects this
 * tab while the progress bar is still visible.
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

public class News1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.news2_srl_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.news2_rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.news2_pb_loading)
    ProgressBarCircularIndeterminate loadingLayout;
    @BindView(R.id.reuse_no_connection)
    LinearLayout noConnectionLayout;
    private LinearLayoutManager layoutManager;
    private News1FragmentAdapter adapter;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        initView(R.layout.fragment_news1);

        refreshLayout.setColorSchemeResources(R.color.theme);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalItemDecoration(getContext(), 8, true));
        adapter = new News1FragmentAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling stops with the footer in view and no load is
                // running, finished or failed. For example, 20 news give 21 rows, so a last
                // visible position of 20 triggers loadNews(20).
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && !adapter.isNoMore() && !adapter.isLoading() && !adapter.isLoadFailed()) {
                    adapter.loadNews(adapter.getNewsCount());
                }
            }
        });
    }

    @Override
    public void onDataLoaded() {
        // The adapter calls this only for the first page, so it ends both the swipe spinner and
        // the initial progress bar.
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // A first-page failure hides the list and shows the no-connection view, whose visibility
        // the network handler later checks to decide on a full reconnect.
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The swipe indicator keeps spinning until the new adapter's first page reports back
        // through onDataLoaded or onLoadFailed.
        handler.postDelayed(initAdapterRunnable, 1000);
    }

    /**
     * Builds a new adapter instead of clearing the old one, so items, loadedCount and all paging
     * flags start over from zero.
     */
    Runnable initAdapterRunnable = new Runnable() {
        @Override
        public void run() {
            adapter = new News1FragmentAdapter(News1Fragment.this);
            recyclerView.setAdapter(adapter);
            adapter.loadNews(0);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState networkState) {
        // Only regaining a connection is handled. A failed first page is retried in full through
        // reconnection, while a failed later page clears the flag, passes the footer index to c
        // and reloads from the current item count.
        if (networkState.isNetworkConnected()) {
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
    public void onEventMainThread(EBUISwitch switchEvent) {
        String message = "NewsFragment";
        // Loads only when the switch comes from "NewsFragment" at position 0 and the progress bar
        // is still visible, so returning to an already loaded tab does not reload it.
        if (message.equals(switchEvent.getFrom()) && switchEvent.getPosition() == 0
                && loadingLayout.getVisibility() == View.VISIBLE) {
            adapter.loadNews(0);
        }
    }

    @OnClick(R.id.reuse_no_connection)
    public void reconnection() {
        // Also the click handler for the no-connection view. It restores the list and progress bar
        // before the same one-second delayed rebuild that onRefresh uses.
        refreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noConnectionLayout.setVisibility(View.GONE);
        handler.postDelayed(initAdapterRunnable, 1000);
    }
}
