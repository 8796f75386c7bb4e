/*
 * Shows a paged list of strategy news and a dialog for picking one of the user's followed games.
 * StrategyAdapter loads pages and reports back through loadDone, loadEmpty and loadError, which
 * switch between the list, loading, empty and no-connection views. Pull-to-refresh and the retry
 * view both rebuild the adapter through mRefreshTask after one second. loadConcernGames fills
 * mGames on login, logout, refresh events and the first switch to this tab. The select-game button
 * uses mGames to choose between the follow prompt and the picker dialog, and mDialog, mDialogView
 * and mSelectAdapter keep the open dialog so night-mode changes can recolor it.
 */
package com.gh.gamecenter.info;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.common.filter.GameFilter;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.GameNewsActivity;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.DialogStrategySelectGameBinding;
import com.gh.gamecenter.databinding.FragmentInfoStrategyBinding;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.DialogHelper;
import helper.AnalyticsTracker;

import hq.o_2;

import ib.ResponseMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ke.GameItemListener;
import app.news.StrategyAdapter;
import app.install.SelectGameAdapter;

import ma.SearchLogFormatter;
import app.utils.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;

import q20.a_2;

import q30.b_2;

import te.UserManager;

import we.FollowManager;

import ya.RefreshEvent;

import zc0.j_2;

public class StrategyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GameItemListener {

    public StrategyAdapter mAdapter;

    public FragmentInfoStrategyBinding mBinding;

    public LinearLayoutManager mLayoutManager;

    /**
     * Followed games from the last getConcern response. The list starts empty, and the select
     * dialog's adapter is given this same list object.
     */
    public List<GameEntity> mGames;

    public Dialog mDialog;

    public View mDialogView;

    public SelectGameAdapter mSelectAdapter;

    /**
     * Builds a new adapter instead of reusing the old one, so a refresh restarts paging from the
     * first page and drops the old adapter's state.
     */
    public Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            mAdapter = new StrategyAdapter(getContext(), StrategyFragment.this, StrategyFragment.this);
            mBinding.recyclerView.setAdapter(mAdapter);
            mAdapter.loadData();
        }
    };

    @Override
    public int getLayoutId() {
        // Returns 0 because the view comes from view binding in createCustomView.
        return 0;
    }

    @Override
    public View createCustomView() {
        mBinding = FragmentInfoStrategyBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void loadError() {
        super.loadError();
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.loadingLayout.getRoot().setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.noConnectionLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mGames = new ArrayList<>();

        mBinding.refreshLayout.setColorSchemeResources(2131100469);
        mBinding.refreshLayout.setOnRefreshListener(this);

        // 设置背景色
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));

        // 攻略列表
        mAdapter = new StrategyAdapter(getContext(), StrategyFragment.this, StrategyFragment.this);
        mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when the last item is visible, scrolling has stopped and the
                // adapter reports more data. For example, with 20 items and last visible position
                // 19, 19 + 1 == 20 passes the check.
                if (mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()
                        && newState == RecyclerView.SCROLL_STATE_IDLE && mAdapter.canLoadMore()) {
                    mAdapter.loadData();
                }
            }
        });

        // Tapping the no-connection view retries through showListAndRefresh.
        mBinding.noConnectionLayout.getRoot().setOnClickListener(this::onBackBtnClick);

        o_2.e(mBinding.selectGameButton).p6(1, TimeUnit.SECONDS).C5(this::onEmptyCheckResult);
    }

    private void onBackBtnClick(View v) {
        showListAndRefresh();
    }

    private void onEmptyCheckResult(Object response) throws Exception {
        // 没有关注游戏（或只有默认游戏）时，引导去关注页面，否则弹出选择游戏弹窗
        if (mGames.size() < 1 || (mGames.size() == 1 && "5ae4462c2924bc7936438d07".equals(mGames.get(0).getId()))) {
            DialogHelper.showConcernDialog(getContext(), "资讯(攻略-我关注的游戏)", this::openConcernPage);
        } else {
            showSelectGameDialog();
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // 更新资讯攻略列表背景色
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        mBinding.contentContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        // Rebinds every row so the item views pick up the new theme colors.
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());

        // 更新dialog背景颜色
        if (mDialog != null && mDialogView != null && mSelectAdapter != null) {
            DialogStrategySelectGameBinding binding = DialogStrategySelectGameBinding.bind(mDialogView);
            mSelectAdapter.notifyItemRangeChanged(0, mSelectAdapter.getItemCount());
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
            binding.titleTv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cutting_line));
            binding.titleTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100656));
            binding.concernTv.setTextColor(ContextCompat.getColor(requireContext(), 2131100643));
        }
    }

    @Override
    public void loadDone() {
        super.loadDone();
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.loadingLayout.getRoot().setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.noDataLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void loadEmpty() {
        super.loadEmpty();
        mBinding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.loadingLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onListClick(View view, int position, Object item) {
        super.onListClick(view, position, item);
        // Every item passed here must be a NewsEntity. The click is logged with page, title and id
        // before the detail page opens with the position in its source label.
        NewsEntity entity = (NewsEntity) item;
        Map<String, Object> map = new HashMap<>();
        map.put("page", "资讯-攻略");
        map.put("news", entity.getTitle());
        map.put("news_id", entity.getId());
        FollowManager.logEvent(getContext(), "click-item", map);
        AnalyticsTracker.trackNews(entity.getId());
        NewsDetailActivity.start(getContext(), entity, SearchLogFormatter.format("(资讯:攻略[" + position + "])"));
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch event) {
        // Reacts only to a switch to position 1 from InfoWrapperFragment, and only while the
        // loading view is still visible, meaning no page has loaded yet. Returning to the tab
        // later therefore triggers no reload. Followed games are fetched only when a login token
        // exists.
        if ("InfoWrapperFragment".equals(event.getFrom()) && event.getPosition() == 1) {
            if (mBinding.loadingLayout.getRoot().getVisibility() == View.VISIBLE) {
                mAdapter.loadData();
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    loadConcernGames();
                }
            }
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        loadConcernGames();
    }

    @j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // Login and logout change the user id, so the followed games are fetched again.
        if ("login_tag".equals(event.getType()) || "logout_tag".equals(event.getType())) {
            loadConcernGames();
        }
    }

    @Override
    public void onRefresh() {
        // The same one-second delay is used on retry. The spinner is stopped later in loadDone or
        // loadError.
        postDelayedRunnable(mRefreshTask, 1000);
    }

    public final void loadConcernGames() {
        // Fetches the current user's followed games. Each response replaces mGames through clear
        // and addAll, so a later dialog sees the latest list.
        RetrofitManager.getInstance().getApi().getConcern(UserManager.getInstance().getUserId())
                .y3(GameFilter.FILTER)
                .y3(ResponseMapper.LIST_MAPPER)
                .H5(b_2.d())
                .Z3(a_2.c())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        super.onResponse(response);
                        mGames.clear();
                        mGames.addAll(response);
                    }
                });
    }

    /**
     * Cancels the dialog only when isResume is false. Passing true does nothing, so the call in
     * showSelectGameDialog leaves any previous dialog as it is.
     */
    public void dismissSelectDialog(boolean isResume) {
        if (!isResume && mDialog != null) {
            mDialog.cancel();
        }
    }

    private void openConcernPage() {
        startActivity(ConcernActivity.createIntent(getContext(), "资讯(攻略-我关注的游戏)"));
    }

    public void showSelectGameDialog() {
        dismissSelectDialog(true);
        mDialogView = View.inflate(getContext(), com.gh.gamecenter.R.layout.dialog_strategy_select_game, null);
        RecyclerView rv = mDialogView.findViewById(com.gh.gamecenter.R.id.dialog_strategy_select_game_rv);
        RelativeLayout rl = mDialogView.findViewById(com.gh.gamecenter.R.id.dialog_strategy_select_game_rl);

        // 游戏超过8个时，固定长度为8个（一屏）
        if (mGames.size() >= 8) {
            ViewGroup.LayoutParams params = rv.getLayoutParams();
            params.height = DensityUtils.dp2px(getContext(), 344f);
            rv.setLayoutParams(params);
        }
        // 调整弹窗为固定宽度
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        // The footer row takes 90% of the screen width (for example, 1080px gives 972px) and has a
        // fixed 50dp height.
        rl.setLayoutParams(new LinearLayout.LayoutParams((width * 9 / 10), DensityUtils.dp2px(getContext(), 50f)));
        rl.setOnClickListener(this::onConcernButtonClick);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelectAdapter = new SelectGameAdapter(this, mGames);
        rv.setAdapter(mSelectAdapter);
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mDialogView);
        mDialog.show();
        // A click that reaches the dialog's root view cancels the dialog.
        mDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog(false);
            }
        });
    }

    @Override
    public void onGameItemClick(int position, GameEntity game) {
        // Closes the dialog before opening the news page for the chosen game.
        dismissSelectDialog(false);
        Intent intent = GameNewsActivity.createIntent(getContext(), game.getName(), game.getId(), "资讯-攻略(我关注的游戏)");
        getContext().startActivity(intent);
    }

    private void onConcernButtonClick(View view) {
        // Opens the same page as openConcernPage, but closes the dialog first.
        dismissSelectDialog(false);
        startActivity(ConcernActivity.createIntent(getContext(), "资讯(攻略-我关注的游戏)"));
    }

    /**
     * Puts the views back into the loading state and schedules mRefreshTask, which rebuilds the
     * adapter and loads the first page.
     */
    public void showListAndRefresh() {
        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.noConnectionLayout.getRoot().setVisibility(View.GONE);
        postDelayedRunnable(mRefreshTask, 1000);
    }
}
