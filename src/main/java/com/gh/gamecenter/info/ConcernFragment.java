/*
 * Shows a pull-to-refresh feed of followed-game items through ConcernAdapter, which is built with
 * this fragment passed as both of its listeners, and switches between the list, loading, empty and
 * no-connection views in the loadDone, loadEmpty and loadError overrides. Every reload, whether
 * from a swipe, a retry, a login event or a follow change, works by building a fresh
 * ConcernAdapter in refreshRunnable and setting it on the list. Row taps store the tapped position
 * in the adapter before startActivityForResult, so onActivityResult can redraw that row and then
 * reset the position to -1. When the feed is empty, recommended games are fetched and shown in a
 * grid under a collapsible title. Network, follow-change and login events arrive on the main
 * thread and trigger a reload or a retry.
 */
package com.gh.gamecenter.info;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.BaseActivity;
import com.gh.base.DataLoadListener;
import com.gh.common.filter.GameFilter;
import com.gh.common.util.AccountUtils;
import com.gh.common.util.TrackUtils;
import com.gh.common.util.GameListUtils;
import com.gh.common.util.PageSourceUtils;
import com.gh.common.view.Concern_LinearLayout;
import com.gh.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.DorsaniaDetailActivity;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShareCardActivity;
import com.gh.gamecenter.ShareCardPicActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.entity.ConcernEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.gh.gamecenter.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.eventbus.EBConcernChanged;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.manager.UserManager;
import app.base.BaseFragment;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.fragment.myconcern.RecommendGameAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.news1_srl_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.news1_rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.news1_ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.reuse_ll_loading)
    View loadingLayout;
    @BindView(R.id.reuse_no_connection)
    LinearLayout noConnectionLayout;
    @BindView(R.id.news1_empty_tv)
    TextView mEmptyTv;

    /**
     * The recommend grid and its title are made visible only through showRecommendGames, which
     * runs after an empty feed load; loadDone hides both again.
     */
    @BindView(R.id.concern_rv_recommend)
    RecyclerView mRecommendRv;
    @BindView(R.id.concern_rl_title)
    RelativeLayout mConcernTitleRl;

    /**
     * Stays null until the first empty load creates it, which is why the EBConcernChanged handler
     * checks it before use.
     */
    public RecommendGameAdapter recommendAdapter;
    /**
     * Replaced by a new instance on every reload, so read this field at the time of use instead of
     * keeping an older adapter, whose items and selected position are discarded.
     */
    public ConcernAdapter concernAdapter;
    /**
     * Read by the scroll listener to find the last visible row when deciding whether to load the
     * next page.
     */
    public LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_concern;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setNavigationTitle(R.string.discover_game_trends);
    }

    /**
     * Request code 3 comes from a dorsania row and code 4 from the comment button, web pages and
     * news pages, all started in onListClick. Both cases redraw only the row at the stored
     * selected position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (concernAdapter.getSelectedPosition() == -1) {
            return; // 如果不是从点击事件发生的跳转返回则无任何操作
        }
        switch (requestCode) {
            case 3:
                if (resultCode == getActivity().RESULT_OK) {
                    // On RESULT_OK the gift page returns the claimed gift under
                    // "UserDataDorsaniaEntity". It is added to the selected row's MeEntity so the row
                    // shows it without a reload, whether the MeEntity or its list was missing.
                    UserDataDorsaniaEntity userDataDorsania = data.getParcelableExtra("UserDataDorsaniaEntity");
                    ConcernEntity selectedEntity = concernAdapter.getSelectedEntity();
                    if (selectedEntity != null) {
                        MeEntity meEntity = selectedEntity.getMe();
                        if (meEntity == null) {
                            meEntity = new MeEntity();
                            ArrayList<UserDataDorsaniaEntity> list = new ArrayList<>();
                            list.add(userDataDorsania);
                            meEntity.setUserDataDorsaniaList(list);
                        } else if (meEntity.getUserDataDorsaniaList() == null) {
                            ArrayList<UserDataDorsaniaEntity> list = new ArrayList<>();
                            list.add(userDataDorsania);
                            meEntity.setUserDataDorsaniaList(list);
                        } else {
                            meEntity.getUserDataDorsaniaList().add(userDataDorsania);
                        }
                        selectedEntity.setMe(meEntity);
                    }
                    // The row is redrawn before the position is cleared, because the notify call
                    // reads the stored position.
                    concernAdapter.notifyItemChanged(concernAdapter.getSelectedPosition());
                    concernAdapter.setSelectedPosition(-1);
                }
                break;
            // Nothing is read back from the returned intent here, and the result code is ignored;
            // the row is simply redrawn and the selection cleared.
            case 4:
                concernAdapter.notifyItemChanged(concernAdapter.getSelectedPosition());
                concernAdapter.setSelectedPosition(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Set as the empty-text handler by the EBConcernChanged handler when the list is empty while
     * the page is in front.
     */
    private void onEmptyRetryClick(View v) {
        // empty view 重新加载
        startLoading();
        // The retry handler hands back to the login hint handler, so one tap starts one reload.
        mEmptyTv.setOnClickListener(this::onEmptyTextClick);
    }

    /**
     * Reacts only while the empty text equals the login hint that loadEmpty shows to logged-out
     * users; other empty texts make this tap do nothing.
     */
    private void onEmptyTextClick(View v) {
        if (mEmptyTv.getText().equals(getString(R.string.login_hint))) {
            // 游戏动态-请先登录
            AccountUtils.checkLogin(getContext(), "游戏动态-请先登录", null);
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Tapping the recommend title toggles the grid, and the cached root view must be a
        // Concern_LinearLayout for the cast to work.
        if (v.getId() == R.id.concern_rl_title) {
            if (mRecommendRv.getVisibility() == View.VISIBLE) {
                ((Concern_LinearLayout) mCachedView).hideRecyclerView();
            } else {
                ((Concern_LinearLayout) mCachedView).showRecyclerView();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        refreshLayout.setColorSchemeResources(R.color.theme);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        // The divider style comes entirely from the drawable set on the next line; the four flags
        // are passed through to CustomDividerItemDecoration.
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(
                requireContext(), false, false, true, false);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        concernAdapter = new ConcernAdapter(getContext(), this, this);
        recyclerView.setAdapter(concernAdapter);
        // Paging trigger: with 20 items, once scrolling stops with the last visible index at 19,
        // 19 + 1 == 20 and the next page is requested. The request is skipped while the adapter is
        // loading, refreshing or in its error state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findLastVisibleItemPosition() + 1 == concernAdapter.getItemCount()) {
                        if (!concernAdapter.isLoading() && !concernAdapter.isRefreshing() && !concernAdapter.isLoadError()) {
                            concernAdapter.loadMore();
                        }
                    }
                }
            }
        });
        mEmptyTv.setOnClickListener(this::onEmptyTextClick);
    }

    /**
     * A network-back event either fully reloads, when the no-connection page is showing, or
     * retries a failed page load. In the retry case the error flag is cleared first, so the last
     * row is redrawn without its error state (with 21 items that is position 20), and then
     * loadMore runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        if (event.isNetworkConnected()) {
            if (noConnectionLayout.getVisibility() == View.VISIBLE) {
                reconnection();
            } else if (concernAdapter.isLoadError()) {
                concernAdapter.setLoadError(false);
                int position = concernAdapter.getItemCount() - 1;
                concernAdapter.notifyItemChanged(position);
                concernAdapter.loadMore();
            }
        }
    }


    @Override
    public void onListClick(View view, int position, Object item) {
        super.onListClick(view, position, item);
        ConcernEntity concernEntity = (ConcernEntity) item;
        // The row position is embedded in the page-source entrance, so row 3 gives "(资讯:关注[3])",
        // which is passed to PageSourceUtils.buildEntrance and then to every page opened below.
        String entrance = PageSourceUtils.buildEntrance("(资讯:关注[" + position + "])");
        switch (view.getId()) {
            case R.id.news_digest_comment:
                concernAdapter.setSelectedPosition(position);
                startActivityForResult(MessageDetailActivity.createIntent(getContext(), concernEntity, entrance),
                        4);
                break;
            case R.id.news_digest_share:
                // Items with at least one image get the picture share card; otherwise the text
                // card uses the brief, falling back to the full content when the brief is null.
                if (concernEntity.getImg() != null && concernEntity.getImg().size() > 0) {
                    ShareCardPicActivity.start(getContext(), concernEntity, entrance);
                } else {
                    String shareContent = concernEntity.getBrief() != null ? concernEntity.getBrief() : concernEntity.getContent();
                    Intent intent = ShareCardActivity.createIntent(getContext(), concernEntity, shareContent);
                    startActivity(intent);
                }
                break;
            // Any other view in the row, including the row itself, lands here and marks the
            // position for onActivityResult.
            default:
                concernAdapter.setSelectedPosition(position);
                if ("dorsania".equals(concernEntity.getType())) {
                    DorsaniaEntity selectedDorsania = null;
                    // Looks up the status entry whose id matches this item. If several match, the
                    // last one wins; if none match, selectedDorsania stays null and is still
                    // passed on.
                    for (DorsaniaStatusEntity dorsaniaStatus : concernAdapter.getDorsaniaStatusList()) {
                        if (concernEntity.getId().equals(dorsaniaStatus.getId())) {
                            selectedDorsania = DorsaniaEntity.Companion.createDorsaniaEntity(concernEntity, dorsaniaStatus);
                        }
                    }
                    startActivityForResult(DorsaniaDetailActivity.createIntent(getContext(), selectedDorsania, entrance),
                            3);
                } else {
                    // Non-gift items are tracked, marked read, and opened in WebActivity when they
                    // carry a link, or else in NewsDetailActivity by id.
                    TrackUtils.onEvent(getContext(), "列表", "资讯-关注", concernEntity.getTitle());
                    concernAdapter.updateItemRead(concernEntity, position);
                    if (concernEntity.getLink() != null) {
                        startActivityForResult(WebActivity.createIntent(getContext(), concernEntity, entrance),
                                4);
                    } else {
                        startActivityForResult(NewsDetailActivity.createIntent(getContext(), concernEntity.getId(), entrance),
                                4);
                    }
                }
                break;
        }
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_concern) {
            // Opens the follow-management page from the toolbar menu that loadDone installs.
            startActivity(ConcernActivity.createIntent(getContext(), "(游戏动态：工具栏)"));
        }
    }

    /**
     * A swipe waits 1000 ms before the adapter is rebuilt, so the spinner stays visible for at
     * least that long.
     */
    @Override
    public void onRefresh() {
        postDelayedRunnable(refreshRunnable, 1000L);
    }

    /**
     * Reloading works by swapping in a brand-new ConcernAdapter instead of clearing the current
     * one, so all list state starts fresh.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            concernAdapter = new ConcernAdapter(getContext(), ConcernFragment.this, ConcernFragment.this);
            recyclerView.setAdapter(concernAdapter);
        }
    };

    /**
     * Called from the no-connection view's click in the view binding and from the network event
     * handler.
     */
    @OnClick
    public void reconnection() {
        startLoading();
    }

    /**
     * Puts the page into its loading state (spinner on, loading view shown, no-connection view
     * hidden) and then posts the adapter rebuild.
     */
    private void startLoading() {
        refreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noConnectionLayout.setVisibility(View.GONE);
        postRunnable(refreshRunnable);
    }

    // 首次加载数据时成功获取数据
    @Override
    public void loadDone() {
        // Swipe refresh is enabled again here because loadEmpty disables it. The recommend grid
        // and title are hidden so they show only on an empty feed.
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        emptyLayout.setVisibility(View.GONE);
        mRecommendRv.setVisibility(View.GONE);
        mConcernTitleRl.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ((BaseActivity) requireActivity()).onPageLoaded();
        // 菜单
        initMenu(R.menu.menu_concern);
    }

    // 加载出错
    @Override
    public void loadError() {
        // Hides the list so that the no-connection view, which is tappable through reconnection,
        // is the only content shown.
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    // 加载得到的结果为空
    @Override
    public void loadEmpty() {
        // 请求推荐游戏接口
        refreshLayout.setRefreshing(false);
        // Swipe refresh is disabled while the empty page is shown, so leaving it goes through a
        // tap, a login or a follow change.
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setEnabled(false);
        requestRecommendGames();
        // An empty token counts as logged out: the text becomes the tappable login hint in the
        // theme color. Logged-in users get the ask_none text in grey.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            mEmptyTv.setText(getString(R.string.login_hint));
            mEmptyTv.setTextColor(getResources().getColor(R.color.theme_font));
        } else {
            mEmptyTv.setText(getString(R.string.ask_none));
            mEmptyTv.setTextColor(getResources().getColor(R.color.c7c7c7));
        }
        ((BaseActivity) requireActivity()).onPageLoaded();
    }

    /**
     * Fetches recommended games for the current user id. An error is turned into an empty list, so
     * both outcomes go through showRecommendGames.
     */
    private void requestRecommendGames() {
        RetrofitManager.getInstance().getApi().getRecommendGames(UserManager.getInstance().getUserId())
                .C(GameFilter.DEFAULT)
                .C(GameListUtils.FILTER).N(l.a.c0.a.c())
                .F(l.a.v.c.a.a())
                .a(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        showRecommendGames(response);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        showRecommendGames(new ArrayList<>());
                    }
                });
    }

    public void showRecommendGames(List<GameEntity> response) {
        // The response can arrive after the fragment has been detached, and in that case nothing
        // is built or shown.
        if (!isAdded()) return;
        recommendAdapter = new RecommendGameAdapter(getContext(), new DataLoadListener() {
            @Override
            public void loadDone() {
                mConcernTitleRl.setVisibility(View.VISIBLE);
                mRecommendRv.setVisibility(View.VISIBLE);
                int count = recommendAdapter.getItemCount();
                mRecommendRv.setAdapter(recommendAdapter);
                // Uses one column per game up to four: 2 games give 2 columns, and 7 games give 4
                // columns over two rows.
                mRecommendRv.setLayoutManager(new GridLayoutManager(getContext(), count > 4 ? 4 : count));
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void loadEmpty() {
                // No recommended games keeps the recommend grid and its title hidden.
                mConcernTitleRl.setVisibility(View.GONE);
                mRecommendRv.setVisibility(View.GONE);
            }

            // Handled the same way as the no-argument loadDone; the passed object is not used.
            @Override
            public void loadDone(Object object) {
                mConcernTitleRl.setVisibility(View.VISIBLE);
                mRecommendRv.setVisibility(View.VISIBLE);
                int count = recommendAdapter.getItemCount();
                mRecommendRv.setAdapter(recommendAdapter);
                mRecommendRv.setLayoutManager(new GridLayoutManager(getContext(), count > 4 ? 4 : count));
                recommendAdapter.notifyDataSetChanged();
            }

            // A failed recommend load changes no views, so the grid and title keep whatever
            // visibility they had.
            @Override
            public void loadError() {

            }
        }, response, mEntrance);
    }

    /**
     * When the fragment is not in front, a follow change triggers a full reload right away. When
     * it is in front and the list is empty, the empty text becomes a "点击刷新" prompt whose tap
     * reloads once through onEmptyRetryClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBConcernChanged event) {
        if (!isResumed()) {
            startLoading();
        } else {
            if (concernAdapter.getItemCount() == 0) {
                mEmptyTv.setText("点击刷新");
                mEmptyTv.setTextColor(getResources().getColor(R.color.theme_font));
                mEmptyTv.setOnClickListener(this::onEmptyRetryClick);
            }
        }
        // 推荐列表只在关注列表为空时才会创建
        if (recommendAdapter != null) {
            // Passes the changed game id on so the recommend grid can reflect the new follow
            // state.
            recommendAdapter.onConcernChanged(event.getGameId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // After login, the page shows its loading state and rebuilds the adapter like
        // startLoading. It also hides the empty view and re-enables swipe refresh, which loadEmpty
        // had disabled.
        if (event.getType().equals("login_tag")) {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
            recyclerView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            postRunnable(refreshRunnable);
        }
    }
}
