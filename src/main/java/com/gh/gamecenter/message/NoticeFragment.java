/*
 * Shows the paged notice list in a swipe-refresh RecyclerView and switches between the list,
 * spinner, empty view and no-connection view. NoticeFragmentAdapter makes the network requests and
 * calls back onDataLoaded, onDataEmpty or onLoadFailed, and those callbacks set the views. The
 * fragment decides when a page is requested: when scrolling stops on the footer, one second after
 * a pull-to-refresh or reconnect click, and on an EBUISwitch event while the spinner is still
 * showing.
 */
package com.gh.gamecenter.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.BaseFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBUISwitch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.loading_pb)
    ProgressBarCircularIndeterminate mLoadingPb;
    @BindView(R.id.reuse_no_connection)
    LinearLayout mNoConnection;
    @BindView(R.id.reuse_none_data)
    LinearLayout mNoneData;
    @BindView(R.id.reuse_tv_none_data)
    TextView mNoneDataTv;

    /**
     * loadDataRunnable replaces this adapter instead of reusing it. The scroll listener reads this
     * field on each scroll, so it always works with the current adapter.
     */
    private NoticeFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Builds a fresh adapter, which starts with an empty list and cleared flags, attaches it, and
     * asks for page 0 with token retry allowed. The old list is dropped rather than merged, and
     * readCount starts again at zero.
     */
    Runnable loadDataRunnable = new Runnable() {
        @Override
        public void run() {
            adapter = new NoticeFragmentAdapter(NoticeFragment.this);
            mRecyclerview.setAdapter(adapter);
            adapter.loadNotices(0, true);
        }
    };

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        init(R.layout.fragment_normal_message);
        mNoneDataTv.setText("暂无公告消息");

        mRefresh.setColorSchemeResources(R.color.theme);
        mRefresh.setOnRefreshListener(this);

        // This adapter is attached without starting a load. The first page comes from
        // onEventMainThread or loadDataRunnable.
        adapter = new NoticeFragmentAdapter(this);
        layoutManager = new LinearLayoutManager(i());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new VerticalItemDecoration(i(), 8, true));
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page only when scrolling stops on the footer, no request is in
                // flight and the end has not been reached. With 20 notices, getItemCount is 21 and
                // the footer sits at position 20; the condition holds when the last visible
                // position is 20, and the offset sent is 21 - 1 = 20, the count already held.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && adapter.isRequestFinished()
                        && !adapter.isLoadFinished()
                        && adapter.getItemCount() == layoutManager.findLastVisibleItemPosition() + 1) {
                    adapter.loadNotices(adapter.getItemCount() - 1, true);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Waits one second, then reloads from offset 0 with a new adapter. The refresh indicator
        // stays on until onDataLoaded, onDataEmpty or onLoadFailed turns it off.
        handler.postDelayed(loadDataRunnable, 1000);
    }

    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        mRefresh.setRefreshing(false);
        mNoneData.setVisibility(View.VISIBLE);
        mLoadingPb.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        mRefresh.setRefreshing(false);
        mNoConnection.setVisibility(View.VISIBLE);
        mRecyclerview.setVisibility(View.GONE);
        mNoneData.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        mRefresh.setRefreshing(false);
        mNoConnection.setVisibility(View.GONE);
        mLoadingPb.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
        mNoneData.setVisibility(View.GONE);
    }

    /**
     * Loads page 0 when the message screen switches to position 2 and the spinner is still
     * visible, so a tab that has already loaded is not fetched again on every switch.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuiSwitch) {
        if ("MessageFragment".equals(ebuiSwitch.getFrom())) {
            if (ebuiSwitch.getPosition() == 2) {
                if (mLoadingPb.getVisibility() == View.VISIBLE) {
                    adapter.loadNotices(0, true);
                }
            }
        }
    }

    @OnClick(R.id.reuse_no_connection)
    public void reconnection() {
        mRecyclerview.setVisibility(View.VISIBLE);
        mLoadingPb.setVisibility(View.VISIBLE);
        mNoConnection.setVisibility(View.GONE);
        handler.postDelayed(loadDataRunnable, 1000);
    }
}
