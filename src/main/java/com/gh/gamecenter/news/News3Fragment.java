/*
 * Shows a paged list of game guides with pull-to-refresh and a game-select bar. A tap on the bar
 * reads the stored concerns, then either opens a dialog listing them or opens ConcernActivity.
 * Picking a game in the dialog comes back through onStrategySelected, which opens GameNewsActivity
 * for that game. Refresh and reconnect replace the adapter after a 1000 ms delay and load from 0.
 */
package com.gh.gamecenter.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.BaseFragment;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.GameNewsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.manager.ConcernManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class News3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, News3FragmentDialogAdapter.OnStrategyDialogCallBackListener {

    @BindView(R.id.news3_sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.news3_pbc_loading)
    ProgressBarCircularIndeterminate mLoading;
    @BindView(R.id.news3_rl_selectgame)
    RelativeLayout mSelectGameRl;
    @BindView(R.id.news3_tv_gamename)
    TextView mGameName;
    @BindView(R.id.news3_rv_strategy)
    RecyclerView mStrategyRv;
    @BindView(R.id.news3_ll_noconnect)
    LinearLayout mNoConnection;
    @BindView(R.id.news3_ll_nodata)
    LinearLayout mNoData;
    @BindView(R.id.news3_v_popup_bg)
    View popupBg;

    private Dialog strategyDialog;

    private News3FragmentAdapter strategyAdapter;
    /**
     * Filled by the select-bar click handler before showSelectGameDialog is called, which reads
     * its size to set the dialog height.
     */
    private List<ConcernInfo> concernInfos;

    /**
     * 展示选择关注游戏的弹窗
     */
    public void showSelectGameDialog() {
        dismissDialog(true);

        View layout = View.inflate(i(), R.layout.dialog_strategy_select_game, null);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.dialog_strategy_select_game_rv);
        RelativeLayout selectGameForAdd = (RelativeLayout) layout.findViewById(R.id.dialog_strategy_select_game_rl);

        // From eight concerns upward the list is fixed at 344dp, so it scrolls inside the dialog
        // instead of growing with the list.
        if (concernInfos.size() >= 8) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = DisplayUtils.dip2px(i(), 344);
            recyclerView.setLayoutParams(params);
        }
        // The add-game row takes nine tenths of the screen width and is 50dp high; for example, a
        // 1080 px wide screen gives 972 px.
        int width = i().getResources().getDisplayMetrics().widthPixels;
        selectGameForAdd.setLayoutParams(new LinearLayout.LayoutParams(width * 9 / 10, DisplayUtils.dip2px
                (i(), 50)));
        selectGameForAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(false);
                Intent intent = new Intent(i(), ConcernActivity.class);
                intent.putExtra("entrance", "资讯(攻略-我关注的游戏)");
                i().startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(i()));
        recyclerView.setAdapter(new News3FragmentDialogAdapter(this));
        strategyDialog = new Dialog(i());
        strategyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        strategyDialog.setContentView(layout);
        strategyDialog.show();
        // A tap on the dialog's root layout closes the dialog.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(false);
            }
        });
    }

    @Override
    public void onStrategySelected(int position, ConcernInfo info) {
        // The dialog is closed first, then GameNewsActivity is started with the chosen game's name
        // and id.
        dismissDialog(false);

        Intent intent = new Intent(i(), GameNewsActivity.class);
        intent.putExtra("gameName", info.getGameName());
        intent.putExtra("gameId", info.getId());
        i().startActivity(intent);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        initView(R.layout.fragment_news3);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        strategyAdapter = new News3FragmentAdapter(i(), this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(i());
        mStrategyRv.setLayoutManager(layoutManager);
        mStrategyRv.setAdapter(strategyAdapter);
        mStrategyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when the last item is visible and scrolling has stopped,
                // provided canLoadMore allows it. The offset passed is getItemCount() - 1; for
                // example, 21 items give offset 20.
                if (layoutManager.findLastVisibleItemPosition() + 1 == strategyAdapter.getItemCount() &&
                        newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (strategyAdapter.canLoadMore()) {
                        strategyAdapter.loadData(strategyAdapter.getItemCount() - 1);
                    }
                }
            }
        });
        // 关注的游戏多于1个（或唯一一个不是固定游戏）时展示弹窗，否则跳转关注页面
        RxView.a(mSelectGameRl)
                .a(1, TimeUnit.SECONDS)
                .a(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // The concerns are read again on every tap, so the choice below reflects
                        // follows made since the last tap. For example, a single concern that is
                        // the fixed game opens ConcernActivity instead of the dialog.
                        ConcernManager concernManager = new ConcernManager(i());
                        concernInfos = concernManager.getConcernGames();
                        if (concernInfos.size() > 1 || (concernInfos.size() == 1 && !concernInfos.get(0)
                                .getId().equals("5618b86e8ab49e17088b4575"))) {
                            showSelectGameDialog();
                        } else {
                            Intent intent = new Intent(i(), ConcernActivity.class);
                            intent.putExtra("entrance", "资讯(攻略-我关注的游戏)");
                            i().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Cancels the dialog only when isForAdd is false and a dialog exists. Called with true, it
     * does nothing.
     */
    public void dismissDialog(boolean isForAdd) {
        if (!isForAdd && strategyDialog != null) {
            strategyDialog.cancel();
        }
    }

    @Override
    public void showContent() {
        // The base class state is updated first, then this fragment's own views are switched to
        // the list.
        super.showContent();

        mSwipeRefreshLayout.setRefreshing(false);
        mLoading.setVisibility(View.GONE);
        mStrategyRv.setVisibility(View.VISIBLE);
        mNoData.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {
        super.showNoConnection();

        mSwipeRefreshLayout.setRefreshing(false);
        mLoading.setVisibility(View.GONE);
        mStrategyRv.setVisibility(View.GONE);
        mNoConnection.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();

        mNoData.setVisibility(View.VISIBLE);
        mStrategyRv.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh waits 1000 ms before refreshRunnable runs.
        handler.postDelayed(refreshRunnable, 1000);
    }

    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A fresh adapter drops the old paging state before loading from 0.
            strategyAdapter = new News3FragmentAdapter(i(), News3Fragment.this);
            mStrategyRv.setAdapter(strategyAdapter);
            strategyAdapter.loadData(0);
        }
    };

    @OnClick(R.id.reuse_no_connection)
    public void reconnection() {
        mStrategyRv.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.VISIBLE);
        mNoConnection.setVisibility(View.GONE);
        handler.postDelayed(refreshRunnable, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch uiSwitch) {
        // Reacts only to the NewsFragment switch to position 2, and only while the spinner shows
        // that no content, empty or no-connection state has been reached yet.
        if ("NewsFragment".equals(uiSwitch.getFrom()) && uiSwitch.getPosition() == 2 &&
                mLoading.getVisibility() == View.VISIBLE) {

            strategyAdapter.loadData(0);
        }
    }
}
