/*
 * Shows the user's comment messages in a paged list with pull-to-refresh, a loading spinner, an
 * empty view and a no-connection view. CommentFragmentAdapter fetches the pages and reports back
 * through onDataLoaded, onDataEmpty and onLoadFailed, which switch these views. Refresh and
 * reconnect replace the adapter after a one-second delay and reload from offset 0, while scrolling
 * to the footer asks the same adapter for the next page. Touching the list or opening an item
 * posts EBUISwitch("commentMarkRead", 0).
 */
package com.gh.gamecenter.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息fragment
 */
public class CommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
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

    private CommentFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        init(R.layout.fragment_normal_message);
        mNoneDataTv.setText("暂无评论消息");
        mRefresh.setColorSchemeResources(R.color.theme);
        mRefresh.setOnRefreshListener(this);
        adapter = new CommentFragmentAdapter(this);
        layoutManager = new LinearLayoutManager(i());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new VerticalItemDecoration(i(), LinearLayoutManager.VERTICAL, true));
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only once scrolling settles, no request is pending
                // (isLoading turns true when a response arrives), paging isn't complete and the
                // last visible row is the footer. The offset itemCount - 1 is the comment count:
                // 20 comments give 21 items with the footer at 20, so loading resumes at 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //加载更多
                    if (adapter.isLoading() &&
                            !adapter.isLoadComplete() &&
                            adapter.getItemCount() == layoutManager.findLastVisibleItemPosition() + 1) {
                        adapter.loadComments(adapter.getItemCount() - 1, true);
                    }
                }
            }
        });
        mRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posts on action code 1 and returns false, so the touch is not consumed and the
                // list still scrolls.
                if (event.getAction() == 1) {
                    EventBus.getDefault().post(new EBUISwitch("commentMarkRead", 0));
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Defers loadRunnable by 1000 ms on the inherited handler.
        handler.postDelayed(loadRunnable, 1000);
    }

    Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // A fresh adapter drops the old comments and flags, so offset 0 starts a clean list
            // and a success calls onDataLoaded.
            adapter = new CommentFragmentAdapter(CommentFragment.this);
            mRecyclerview.setAdapter(adapter);
            adapter.loadComments(0, true);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuis) {
        // Loads only while the spinner still shows; onDataLoaded and onDataEmpty hide it, so later
        // switches back to this page do not reload.
        if ("MessageFragment".equals(ebuis.getFrom()) && ebuis.getPosition() == 0) {
            if (mLoadingPb.getVisibility() == View.VISIBLE) {
                adapter.loadComments(0, true);
            }
        }
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        mRefresh.setRefreshing(false);
        mLoadingPb.setVisibility(View.GONE);
        mNoneData.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataEmpty() {
        super.onDataEmpty();
        mRefresh.setRefreshing(false);
        // The list is not hidden here; with no comments the adapter reports zero items, not even a
        // footer.
        mNoneData.setVisibility(View.VISIBLE);
        mLoadingPb.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // The spinner's visibility is left unchanged here; reconnection sets it visible again
        // before retrying.
        super.onLoadFailed();
        mRefresh.setRefreshing(false);
        mNoConnection.setVisibility(View.VISIBLE);
        mRecyclerview.setVisibility(View.GONE);
        mNoneData.setVisibility(View.GONE);
    }

    @OnClick(R.id.reuse_no_connection)
    public void reconnection() {
        // Restores the list and spinner before the delayed reload, which takes the same path as
        // pull-to-refresh.
        mRecyclerview.setVisibility(View.VISIBLE);
        mLoadingPb.setVisibility(View.VISIBLE);
        mNoConnection.setVisibility(View.GONE);
        handler.postDelayed(loadRunnable, 1000);
    }
}
