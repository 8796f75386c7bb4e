/*
 * Shows a list of followed-game updates, plus a grid of recommended games that appears when the
 * list is empty. ConcernAdapter owns the paging list and calls back into this fragment for
 * show-content, error, load-data and item-click events. Clicks are tracked and then sent through
 * TheRouter-resolved navigators, and the clicked row is recorded on the adapter so
 * onActivityResult can redraw it afterwards. Refreshes, login and network events all end in
 * refreshRunnable, which replaces the adapter outright. The empty-state views are reused for the
 * login prompt, the no-updates message and a manual refresh button.
 */
package com.gh.gamecenter.message.view.concern;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import concernlist.ConcernAdapter;
import app.concern.ConcernItemListener;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.adapter.MyConcernRecommendAdapter;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.feature.view.Concern_LinearLayout;
import com.gh.gamecenter.databinding.FragmentInfoConcernBinding;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import bridge.CommentNavigator;
import bridge.GameFilterSource;
import bridge.GameNavigator;
import bridge.SettingManager;
import bridge.TrackManager;

import transform.ResponseTransformer;

import callback.RecommendListener;

import java.util.ArrayList;
import java.util.List;

import service.LibaoCache;
import service.MenuNavigator;
import service.NewsNavigator;
import service.PlayerPauser;
import service.ShareHelper;

import tracking.TrackUtils;

import ma.SearchLogFormatter;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxjava.Schedulers;

import user.UserManager;

import com.therouter.TheRouter;

import events.AddCommentEvent;
import events.DeleteCommentEvent;
import events.RefreshEvent;

import org.greenrobot.eventbus.Subscribe;

public class ConcernFragment extends ToolbarFragment implements SwipeRefreshLayout.OnRefreshListener, ConcernItemListener {

    /**
     * Passed as the request code for comment and news-detail screens; onActivityResult answers it
     * by just redrawing the clicked row.
     */
    public static final int REQUEST_CODE_DETAIL = 4;
    /**
     * Passed as the request code for the detail screen opened by onDorsaniaClick; on RESULT_OK its
     * returned data is merged into the clicked entity.
     */
    public static final int REQUEST_CODE_DORSANIA = 3;
    public ConcernAdapter adapter;
    public FragmentInfoConcernBinding binding;
    /**
     * Makes onResume send the page-view event at most once for each fragment instance.
     */
    public boolean hasReportedExposure = false;
    public LinearLayoutManager layoutManager;
    public RecyclerView.ItemDecoration mItemDecoration;
    public MyConcernRecommendAdapter mRecommendAdapter;

    /**
     * Reloads by building a fresh ConcernAdapter instead of clearing the old one, which drops all
     * paging, error and clicked-row state. The fragment is passed three times, serving as each of
     * the adapter's callback roles.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            ConcernFragment concernFragment = ConcernFragment.this;
            concernFragment.adapter = new ConcernAdapter(concernFragment.getContext(), concernFragment, concernFragment, concernFragment);
            concernFragment.binding.recyclerView.setAdapter(concernFragment.adapter);
        }
    };

    /**
     * Does nothing once the fragment is detached. Note that it only builds the adapter; the grid
     * is attached and shown when the adapter calls onDataLoaded or showContent.
     */
    public final void initRecommendAdapter(List<GameEntity> list) {
        if (!isAdded()) {
            return;
        }
        this.mRecommendAdapter = new MyConcernRecommendAdapter(getContext(), new RecommendListener() {
            @Override
            public void showLoadError() {
            }

            @Override
            public void showContent() {
                // Takes the same path as onDataLoaded, so either callback reveals the
                // recommendation grid.
                onDataLoaded(null);
            }

            @Override
            public void showNetworkError() {
            }

            @Override
            public void onDataLoaded(Object obj) {
                ConcernFragment.this.binding.recommendHeader.setVisibility(0);
                ConcernFragment.this.binding.recommendList.setVisibility(0);
                int itemCount = ConcernFragment.this.mRecommendAdapter.getItemCount();
                ConcernFragment.this.binding.recommendList.setAdapter(ConcernFragment.this.mRecommendAdapter);
                // Uses one column per game, up to 4. For example, 2 games give 2 columns and 7
                // games give 4 columns across two rows.
                ConcernFragment.this.binding.recommendList.setLayoutManager(new GridLayoutManager(ConcernFragment.this.getContext(), Math.min(itemCount, 4)));
                ConcernFragment.this.mRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadData() {
                // A reload request from the recommendation adapter refreshes the main list rather
                // than the recommendations.
                ConcernFragment.this.onRefresh();
            }
        }, list, mEntrance);
    }

    private void onLoginHintClick(View view) {
        // The shared action button opens the login entrance only while the title shows the login
        // hint. Other empty states reuse the same button without triggering login.
        if (this.binding.noData.titleView.getText().equals(getString(R.string.login_hint))) {
            ExtensionsKt.openEntrance(requireContext(), "游戏动态-请先登录", null);
        }
    }

    /**
     * Removes its own listener after one use, so repeated taps on the refresh button cannot queue
     * extra reloads.
     */
    private void onLoginRetryClick(View view) {
        loadConcernData();
        this.binding.noData.actionButton.setOnClickListener(null);
    }

    private void onRetryClick(View view) {
        loadConcernData();
    }

    private void onToggleExpandClick(View view) {
        // The recommendation list's visibility decides the direction: a visible list collapses the
        // root layout, and a hidden one expands it.
        if (this.binding.recommendList.getVisibility() == 0) {
            ((Concern_LinearLayout) this.mRootView).collapse();
        } else {
            ((Concern_LinearLayout) this.mRootView).expand();
        }
    }

    /**
     * Tracking uses 1-based positions (row 0 is reported as 1). The clicked position is saved
     * before navigation so onActivityResult can redraw that row. If no CommentNavigator is
     * registered, nothing opens, but the click is still tracked and the position is still
     * recorded.
     */
    public final void openComments(int position, ConcernEntity concernEntity) {
        TrackUtils.trackConcernClick(this.mEntrance, concernEntity.getId(), concernEntity.getType(), position + 1, "查看评论", concernEntity.getGameId(), concernEntity.getGameName());
        CommentNavigator commentNavigator = TheRouter.get(CommentNavigator.class);
        this.adapter.setClickedPosition(position);
        if (commentNavigator != null) {
            startActivityForResult(commentNavigator.getCommentIntent(requireContext(), concernEntity, getEntrancePath(position)), 4);
        }
    }

    /**
     * Remembers both the entity and its position so results coming back can update the right row.
     */
    public final void openNewsDetail(int position, ConcernEntity concernEntity) {
        TrackManager trackManager = TheRouter.get(TrackManager.class);
        NewsNavigator newsNavigator = TheRouter.get(NewsNavigator.class);
        if (trackManager != null) {
            trackManager.track(requireContext(), "列表", "资讯-关注", concernEntity.getTitle());
        }
        this.adapter.setClickedItem(concernEntity, position);
        // An entry with a link opens through the NewsNavigator using that link. Without a link,
        // the router opens the news detail screen by id. Both use request code 4.
        if (concernEntity.getLink() != null) {
            startActivityForResult(newsNavigator.getNewsDetailIntent(getContext(), concernEntity.getLink(), concernEntity.getGameName(), concernEntity.getId(), getEntrancePath(position)), 4);
        } else {
            TheRouter.build("/app/newsDetailActivity").withString("newsId", concernEntity.getId()).withString("entrance", getEntrancePath(position)).navigation(requireActivity(), 4);
        }
    }

    /**
     * Fetches the games the user follows on the IO scheduler and delivers them on the main thread.
     * They are filtered through GameFilterSource and become the recommendation grid. On error the
     * grid is built from an empty list, so the recommendation adapter is created either way.
     */
    public final void requestConcern() {
        GameFilterSource gameFilterSource = TheRouter.get(GameFilterSource.class);
        RetrofitManager.Companion.getInstance().getApi().getConcern(UserManager.getInstance().getUserId()).y3(ResponseTransformer.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<GameEntity>>() {
            @Override
            public void onResponse(List<GameEntity> response) {
                ArrayList<GameEntity> filteredList = gameFilterSource.filter(response);
                ConcernFragment.this.initRecommendAdapter(filteredList);
            }

            @Override
            public void onError(Throwable e) {
                ConcernFragment.this.initRecommendAdapter(new ArrayList<>());
            }
        });
    }

    /**
     * Tracks the click with a 1-based position, then shares the entity's URL, id, icon and title.
     * Nothing is shared when no ShareHelper is registered.
     */
    public final void shareEntity(int position, ConcernEntity concernEntity) {
        TrackUtils.trackConcernClick(this.mEntrance, concernEntity.getId(), concernEntity.getType(), position + 1, "分享", concernEntity.getGameId(), concernEntity.getGameName());
        ShareHelper shareHelper = TheRouter.get(ShareHelper.class);
        if (shareHelper != null) {
            shareHelper.share((AppCompatActivity) requireActivity(), concernEntity.getShareUrl(), concernEntity.getId(), concernEntity.getIcon(), concernEntity.getTitle());
        }
    }

    @Override
    public View createCustomView() {
        // Inflating here also stores the binding that every other method uses, so this must run
        // before any of them.
        return (this.binding = FragmentInfoConcernBinding.inflate(getLayoutInflater())).getRoot();
    }

    /**
     * Keeps the new decoration in mItemDecoration so onNightModeChanged can remove exactly that
     * instance before adding a replacement.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), com.gh.gamecenter.common.R.drawable.divider_item_line_space_16);
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        customDividerItemDecoration.setDrawable(drawable);
        this.mItemDecoration = customDividerItemDecoration;
        return customDividerItemDecoration;
    }

    @Override
    public void onCommentClick(int position, @NonNull ConcernEntity concernEntity) {
        openComments(position, concernEntity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The toolbar title is set only when the host activity's simple class name is
        // ConcernInfoActivity.
        if ("ConcernInfoActivity".equals(requireActivity().getClass().getSimpleName())) {
            setToolbarTitleRes(com.gh.gamecenter.R.string.discover_game_trends);
        }
    }

    @Override
    public void onGameIconClick(int position, @Nullable GameEntity gameEntity) {
        // A null game, which the view holder sends for entries without a game, is ignored.
        if (gameEntity == null) {
            return;
        }
        GameNavigator gameNavigator = TheRouter.get(GameNavigator.class);
        if (gameNavigator != null) {
            gameNavigator.startGameDetail(requireContext(), gameEntity.getId(), getEntrancePath(position), null);
        }
    }

    @Override
    public void onItemChildClick(View childView, int position, Object data) {
        super.onItemChildClick(childView, position, data);
        ConcernEntity concernEntity = (ConcernEntity) data;
        int id = childView.getId();
        if (id == R.id.news_digest_comment) {
            openComments(position, concernEntity);
        } else if (id == R.id.news_digest_share) {
            shareEntity(position, concernEntity);
        }
    }

    @Override
    public void onItemClick(int position, @NonNull ConcernEntity concernEntity) {
        openNewsDetail(position, concernEntity);
    }

    @Override
    public void onShareClick(int position, ConcernEntity concernEntity) {
        shareEntity(position, concernEntity);
    }

    @Override
    public void onDorsaniaClick(int position, @NonNull ConcernEntity concernEntity) {
        TrackUtils.trackConcernClick(this.mEntrance, concernEntity.getId(), concernEntity.getType(), position + 1, "查看详情", concernEntity.getGameId(), concernEntity.getGameName());
        this.adapter.setClickedItem(concernEntity, position);
        DorsaniaEntity dorsaniaEntity = null;
        // The loop does not stop at the first match, so when several statuses share this id the
        // last one is used.
        for (DorsaniaStatusEntity dorsaniaStatusEntity : this.adapter.getDorsaniaStatusList()) {
            if (concernEntity.getId().equals(dorsaniaStatusEntity.getDorsaniaId())) {
                dorsaniaEntity = DorsaniaEntity.Companion.create(concernEntity, dorsaniaStatusEntity);
            }
        }
        LibaoCache dorsaniaCache = TheRouter.get(LibaoCache.class);
        if (dorsaniaCache != null && dorsaniaEntity != null) {
            dorsaniaCache.put("DorsaniaEntity", dorsaniaEntity);
        }
        TheRouter.build("/app/dorsaniaDetailActivity").withString("entrance", getEntrancePath(position)).withBoolean("is_click_receive_btn", false).navigation(this, 3);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        ConcernAdapter concernAdapter = this.adapter;
        concernAdapter.notifyItemRangeChanged(0, concernAdapter.getItemCount());
        MyConcernRecommendAdapter myConcernRecommendAdapter = this.mRecommendAdapter;
        if (myConcernRecommendAdapter != null) {
            myConcernRecommendAdapter.notifyItemRangeChanged(0, myConcernRecommendAdapter.getItemCount());
        }
        this.binding.recyclerView.removeItemDecoration(this.mItemDecoration);
        this.binding.recyclerView.addItemDecoration(createItemDecoration());
        this.binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.common.R.color.ui_surface));
        this.binding.divider.setBackgroundColor(ContextCompat.getColor(requireContext(), com.gh.gamecenter.common.R.color.ui_divider));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentEvent event) {
        ConcernAdapter concernAdapter = this.adapter;
        concernAdapter.updateCommentItem(concernAdapter.getCommentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(DeleteCommentEvent event) {
        ConcernAdapter concernAdapter = this.adapter;
        concernAdapter.updateCommentItem(concernAdapter.getCommentItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        if (event.isNetworkConnected()) {
            if (this.binding.loadFailed.getRoot().getVisibility() == 0) {
                loadConcernData();
            } else if (this.adapter.isNetworkError()) {
                this.adapter.setNetworkError(false);
                ConcernAdapter concernAdapter = this.adapter;
                concernAdapter.notifyItemChanged(concernAdapter.getItemCount() - 1);
                this.adapter.loadMore();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if (!isResumed()) {
            loadConcernData();
        } else if (this.adapter.getItemCount() == 0) {
            FragmentInfoConcernBinding concernBinding = this.binding;
            concernBinding.noData.imageView.setVisibility(8);
            concernBinding.noData.titleView.setVisibility(8);
            concernBinding.noData.descView.setVisibility(8);
            concernBinding.noData.actionButton.setVisibility(0);
            concernBinding.noData.actionButton.setText("点击刷新");
            concernBinding.noData.actionButton.setTextColor(getResources().getColor(com.gh.gamecenter.common.R.color.ui_surface));
            concernBinding.noData.actionButton.setOnClickListener(view -> onLoginRetryClick(view));
        }
        if (this.mRecommendAdapter != null) {
            this.mRecommendAdapter.removeByGameId(event.getGameId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBus) {
        if (eventBus.getType().equals("login_tag")) {
            FragmentInfoConcernBinding concernBinding = this.binding;
            concernBinding.noData.imageView.setVisibility(8);
            concernBinding.refreshLayout.setEnabled(true);
            concernBinding.refreshLayout.setRefreshing(true);
            concernBinding.recyclerView.setVisibility(0);
            concernBinding.loading.getRoot().setVisibility(0);
            post(this.refreshRunnable);
        }
    }

    @Override
    public void onLoadData() {
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.loading.getRoot().setVisibility(8);
        this.binding.recyclerView.setVisibility(8);
        this.binding.noData.container.setVisibility(0);
        this.binding.refreshLayout.setEnabled(false);
        requestConcern();
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            this.binding.noData.imageView.setVisibility(8);
            this.binding.noData.actionButton.setVisibility(8);
            this.binding.noData.descView.setVisibility(8);
            this.binding.noData.titleView.setText(getString(R.string.login_hint));
            this.binding.noData.titleView.setTextColor(getResources().getColor(com.gh.gamecenter.common.R.color.text_theme));
        } else {
            this.binding.noData.imageView.setVisibility(0);
            this.binding.noData.actionButton.setVisibility(8);
            this.binding.noData.descView.setVisibility(0);
            this.binding.noData.descView.setText(getString(com.gh.gamecenter.R.string.my_game_dynamics_no_data_desc));
            this.binding.noData.titleView.setText(getString(com.gh.gamecenter.R.string.my_game_dynamics_no_data));
            this.binding.noData.titleView.setTextColor(getResources().getColor(com.gh.gamecenter.common.R.color.text_primary));
        }
        ((ToolBarActivity) requireActivity()).refreshToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Does nothing unless a row was recorded on click (-1 means none). Both handled request
        // codes redraw that row and then reset the position to -1, so a later result cannot
        // refresh a stale row.
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.adapter.getClickedPosition() == -1) {
            return;
        }
        if (requestCode != 3) {
            if (requestCode == 4) {
                ConcernAdapter concernAdapter = this.adapter;
                concernAdapter.notifyItemChanged(concernAdapter.getClickedPosition());
                this.adapter.setClickedPosition(-1);
            }
        } else if (resultCode == -1) {
            UserDataDorsaniaEntity userDataDorsaniaEntity = (UserDataDorsaniaEntity) intent.getParcelableExtra("UserDataDorsaniaEntity");
            ConcernEntity clickedEntity = this.adapter.getClickedEntity();
            if (clickedEntity != null) {
                MeEntity me = clickedEntity.getMe();
                if (me == null) {
                    me = new MeEntity();
                    ArrayList<UserDataDorsaniaEntity> arrayList = new ArrayList<>();
                    arrayList.add(userDataDorsaniaEntity);
                    me.setUserDataDorsaniaList(arrayList);
                } else if (me.getUserDataDorsaniaList() == null) {
                    ArrayList<UserDataDorsaniaEntity> arrayList2 = new ArrayList<>();
                    arrayList2.add(userDataDorsaniaEntity);
                    me.setUserDataDorsaniaList(arrayList2);
                } else {
                    me.getUserDataDorsaniaList().add(userDataDorsaniaEntity);
                }
                clickedEntity.setMe(me);
            }
            ConcernAdapter concernAdapter2 = this.adapter;
            concernAdapter2.notifyItemChanged(concernAdapter2.getClickedPosition());
            this.adapter.setClickedPosition(-1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentInfoConcernBinding concernBinding = this.binding;
        concernBinding.refreshLayout.setColorSchemeResources(com.gh.gamecenter.common.R.color.primary_theme);
        concernBinding.refreshLayout.setOnRefreshListener(this);
        concernBinding.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getActivity());
        concernBinding.recyclerView.setLayoutManager(this.layoutManager);
        concernBinding.recyclerView.addItemDecoration(createItemDecoration());
        this.adapter = new ConcernAdapter(getContext(), this, this, this);
        concernBinding.recyclerView.setAdapter(this.adapter);
        // For example, with 10 rows, coming to rest with index 9 visible gives 9 + 1 == 10 and
        // loads the next page. No request is sent while a page is loading, after the last page or
        // after a network error.
        concernBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once the list has come to rest on its last item
                if (newState == 0 && ConcernFragment.this.layoutManager.findLastVisibleItemPosition() + 1
                        == ConcernFragment.this.adapter.getItemCount()
                        && !ConcernFragment.this.adapter.isLoading()
                        && !ConcernFragment.this.adapter.isLoadOver()
                        && !ConcernFragment.this.adapter.isNetworkError()) {
                    ConcernFragment.this.adapter.loadMore();
                }
            }
        });
        concernBinding.noData.actionButton.setOnClickListener(view -> onLoginHintClick(view));
        concernBinding.loadFailed.getRoot().setOnClickListener(view -> onRetryClick(view));
        concernBinding.recommendHeader.setOnClickListener(view -> onToggleExpandClick(view));
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerPauser playerPauser = TheRouter.get(PlayerPauser.class);
        if (playerPauser != null) {
            playerPauser.pause();
        }
    }

    @Override
    public void onRefresh() {
        postDelayed(this.refreshRunnable, 1000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolBarActivity) requireActivity()).refreshToolbar();
        inflateToolbarMenu(com.gh.gamecenter.R.menu.menu_concern);
        SettingManager settingManager = TheRouter.get(SettingManager.class);
        // The page view is reported once and only when the setting's state holder exists. The flag
        // sent is 1 when its value is Boolean.TRUE, and 0 when it is false or null.
        if (settingManager != null && settingManager.getEnabledState() != null && !this.hasReportedExposure) {
            boolean enabled = true;
            if (!Boolean.TRUE.equals(settingManager.getEnabledState().getValue())) {
                enabled = false;
            }
            TrackUtils.trackConcernPageView(this.mEntrance, enabled ? 1 : 0);
            this.hasReportedExposure = true;
        }
    }

    @Override
    public void onToolbarMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == com.gh.gamecenter.R.id.menu_concern) {
            MenuNavigator menuNavigator = TheRouter.get(MenuNavigator.class);
            if (menuNavigator != null) {
                startActivity(menuNavigator.getIntent(requireContext(), "(游戏动态：工具栏)"));
            }
        }
    }

    @Override
    public void showContent() {
        this.binding.refreshLayout.setEnabled(true);
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.noData.container.setVisibility(8);
        this.binding.recommendList.setVisibility(8);
        this.binding.recommendHeader.setVisibility(8);
        this.binding.loading.getRoot().setVisibility(8);
        this.binding.recyclerView.setVisibility(0);
    }

    @Override
    public void showLoadError() {
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.loading.getRoot().setVisibility(8);
        this.binding.recyclerView.setVisibility(8);
        this.binding.loadFailed.getRoot().setVisibility(0);
    }

    @Override
    public void showNetworkError() {
        this.binding.refreshLayout.setRefreshing(false);
        this.binding.loading.getRoot().setVisibility(8);
        this.binding.recyclerView.setVisibility(8);
        this.binding.noConnection.getRoot().setVisibility(0);
    }

    /**
     * Puts the page into its loading state and queues refreshRunnable, so the adapter is replaced
     * on the next main-loop pass.
     */
    public final void loadConcernData() {
        this.binding.refreshLayout.setRefreshing(true);
        this.binding.recyclerView.setVisibility(0);
        this.binding.loading.getRoot().setVisibility(0);
        this.binding.loadFailed.getRoot().setVisibility(8);
        post(this.refreshRunnable);
    }

    /**
     * Builds the entrance label from the 0-based row index, so position 3 produces (资讯:关注[3])
     * before SearchLogFormatter formats it.
     */
    public final String getEntrancePath(int position) {
        return SearchLogFormatter.format("(资讯:关注[" + position + "])");
    }
}
