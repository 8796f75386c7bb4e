/*
 * Shows a feed of followed content (concerns) in a paged RecyclerView driven by ConcernAdapter,
 * plus a grid of followed games built by GameAdapter from a separate network call. Row clicks
 * arrive through ConcernItemListener and open news, comments, gift-pack detail, game detail or
 * sharing. Before some pages open, the clicked row is stored as the adapter's selected position,
 * so onActivityResult can rebind just that row when the page returns. Reloading posts the refresh
 * runnable, which swaps in a fresh adapter. Event-bus subscribers react to follows, login, network
 * and comment changes, and the onStart2/onStop2/onClear/onRelease overrides switch between
 * no-connection, empty, list and data-error views.
 */
package app.concern;

import android.app.Activity;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.feature.view.Concern_LinearLayout;
import com.gh.gamecenter.databinding.FragmentInfoConcernBinding;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;
import com.gh.gamecenter.eventbus.EBCommentSuccess;
import event.CommentEvent;
import events.FollowEvent;
import com.gh.gamecenter.R;
import gamehelper.GameEntityFilter;
import app.fragment.tabs.ToolbarHostFragment;
import game.GameAdapter;
import ui.events.LegacyStateListener;
import app.navigation.ConcernNavigator;
import app.navigation.GameDetailNavigator;
import app.navigation.GameListProcessor;
import app.navigation.MultiLinkLauncher;
import app.navigation.UnreadMessageSource;
import io.reactivex.schedulers.Schedulers;
import app.bridge2.ChannelInfo;
import app.navigation.PageIntentFactory;
import app.support.Refreshable;
import app.bridge2.ShareIntentProvider;
import com.gh.gamecenter.core.provider.IConcernShareNewsProvider;
import com.therouter.TheRouter;
import helper.AnalyticsTracker;
import ma.SearchLogFormatter;
import app.ui.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFragment extends ToolbarHostFragment implements SwipeRefreshLayout.OnRefreshListener, ConcernItemListener {
    /**
     * Request code for the gift-pack detail page opened by onGiftClick; a successful result
     * carries a UserDataDorsaniaEntity to append to the selected item.
     */
    public static final int REQUEST_LOGIN = 3;
    /**
     * Request code for the news and comment pages; when one returns, the selected row is only
     * rebound.
     */
    public static final int REQUEST_DETAIL = 4;
    /**
     * Set after the first unread-state report in onResume, so the report is sent at most once per
     * fragment instance.
     */
    public boolean hasReportedState = false;
    /**
     * Kept so the scroll listener can read the last visible position.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The refresh runnable replaces this wholesale, so don't hold a long-lived reference to an old
     * instance.
     */
    public ConcernAdapter concernAdapter;
    /**
     * Null until showGames runs, so every use checks for null.
     */
    public GameAdapter gameAdapter;
    public FragmentInfoConcernBinding binding;

    /**
     * The decoration last made by createItemDecoration, kept so onNightModeChanged can remove that
     * exact instance.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Reloads the feed by creating a new ConcernAdapter and attaching it, which drops the old
     * adapter's items, selection and loading flags.
     */
    public Runnable refresh = new Runnable() {
        @Override
        public void run() {
            concernAdapter = new ConcernAdapter(getContext(), ConcernFragment.this, ConcernFragment.this, ConcernFragment.this);
            binding.listView.setAdapter(concernAdapter);
        }
    };

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public View createContentView() {
        binding = FragmentInfoConcernBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only when the host activity's simple class name matches exactly; any
        // other host keeps its own title.
        if ("ConcernInfoActivity".equals(requireActivity().getClass().getSimpleName())) {
            setNavigationTitle(R.string.title_concern);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are ignored unless a row was selected before the page opened; -1 means no
        // selection.
        if (concernAdapter.getSelectedPosition() != -1) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    // Only a successful result updates the item; on any other result the selection
                    // stays set.
                    if (resultCode == Activity.RESULT_OK) {
                        UserDataDorsaniaEntity entity = data.getParcelableExtra("UserDataDorsaniaEntity");
                        ConcernEntity selectedEntity = concernAdapter.getSelectedItem();
                        if (selectedEntity != null) {
                            MeEntity meEntity = selectedEntity.getMe();
                            // The returned entry is appended to the item's MeEntity list, and a
                            // missing MeEntity or list is created first, so earlier entries are
                            // kept.
                            if (meEntity == null) {
                                meEntity = new MeEntity();
                                ArrayList<UserDataDorsaniaEntity> userDataLibaos = new ArrayList<>();
                                userDataLibaos.add(entity);
                                meEntity.setUserDataDorsaniaList(userDataLibaos);
                            } else {
                                if (meEntity.getUserDataDorsaniaList() == null) {
                                    ArrayList<UserDataDorsaniaEntity> userDataLibaos = new ArrayList<>();
                                    userDataLibaos.add(entity);
                                    meEntity.setUserDataDorsaniaList(userDataLibaos);
                                } else {
                                    meEntity.getUserDataDorsaniaList().add(entity);
                                }
                            }
                            selectedEntity.setMe(meEntity);
                        }
                        // Example: with row 2 selected and RESULT_OK, row 2 is rebound with the
                        // new data and the selection goes back to -1, so a later result can't
                        // touch it.
                        concernAdapter.notifyItemChanged(concernAdapter.getSelectedPosition());
                        concernAdapter.setSelectedPosition(-1);
                    }
                    break;
                case REQUEST_DETAIL:
                    concernAdapter.notifyItemChanged(concernAdapter.getSelectedPosition());
                    concernAdapter.setSelectedPosition(-1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.swipeRefresh.setColorSchemeResources(R.color.theme);
        binding.swipeRefresh.setOnRefreshListener(this);

        binding.listView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        binding.listView.addItemDecoration(decoration);
        concernAdapter = new ConcernAdapter(getContext(), this, this, this);
        binding.listView.setAdapter(concernAdapter);
        // Loads the next page once scrolling stops on the last row. With 20 items and last visible
        // position 19, 19 + 1 == 20 calls loadConcerns, unless the adapter has no more data, is
        // already loading or its last load failed.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == concernAdapter.getItemCount() && !concernAdapter.isNoMore() && !concernAdapter.isLoading() && !concernAdapter.isLoadFailed()) {
                    concernAdapter.loadConcerns();
                }
            }
        });


        // non-login
        binding.noneDataView.actionTv.setOnClickListener(view -> {
            // Launches the login entrance only while the empty view's title shows the login hint,
            // which onStop2 sets when no token is stored.
            if (binding.noneDataView.titleTv.getText().equals(getString(R.string.login_hint))) {
                com.gh.gamecenter.common.utils.ExtensionsKt.launchEntranceActionWith(requireContext(), "游戏动态-请先登录", null);
            }
        });
        // loading failed
        binding.noConnectionView.getRoot().setOnClickListener(view -> refreshData());
        // Collapses the followed-games area when the second list is visible and expands it
        // otherwise; contentView must be a Concern_LinearLayout or the cast throws.
        binding.placeholderView.setOnClickListener(view -> {
            if (binding.secondListView.getVisibility() == View.VISIBLE) {
                ((Concern_LinearLayout) contentView).collapse();
            } else {
                ((Concern_LinearLayout) contentView).expand();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // When the fragment is resumed and the list is empty, the empty view becomes a refresh
        // button instead of reloading at once; when it is not resumed, the list reloads right
        // away.
        if (isResumed()) {
            if (concernAdapter.getItemCount() == 0) {
                binding.noneDataView.ivCat.setVisibility(View.GONE);
                binding.noneDataView.titleTv.setVisibility(View.GONE);
                binding.noneDataView.descTv.setVisibility(View.GONE);

                binding.noneDataView.actionTv.setVisibility(View.VISIBLE);
                binding.noneDataView.actionTv.setText("点击刷新");
                binding.noneDataView.actionTv.setTextColor(getResources().getColor(R.color.ui_background));
                // Replaces the login listener set in onCreate and removes itself after one tap, so
                // a second tap does nothing.
                binding.noneDataView.actionTv.setOnClickListener(view -> {
                    refreshData();
                    binding.noneDataView.actionTv.setOnClickListener(null);
                });
            }
        } else {
            refreshData();
        }
        // The games grid also receives the follow change, if it has been built.
        if (gameAdapter != null) {
            gameAdapter.updateData(event);
        }
    }

    //     先登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBusEvent) {
        // Only the login type is handled; every other EBReuse type is ignored.
        if (eventBusEvent.getType().equals("login_tag")) {
            //登录成功后重新init
            binding.noneDataView.ivCat.setVisibility(View.GONE);
            binding.swipeRefresh.setEnabled(true);
            binding.swipeRefresh.setRefreshing(true);
            binding.listView.setVisibility(View.VISIBLE);
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);

            uiHandler.post(refresh);
        }
    }

    @Override
    public void onGiftClick(final int dataPosition, @NonNull ConcernEntity concernEntity) {
        // The tracked position is 1-based, so the first row (dataPosition 0) is reported as 1.
        AnalyticsTracker.trackClick(entrance, concernEntity.getId(), concernEntity.getType(), dataPosition + 1, "查看详情", concernEntity.getGameId(), concernEntity.getGameName());
        // Recorded so onActivityResult can rebind this row when the detail page returns with
        // REQUEST_LOGIN.
        concernAdapter.setSelectedPosition(dataPosition);
        DorsaniaEntity dorsaniaEntity = null;
        // The last status whose dorsania id matches wins. With no match, nothing is put into
        // ChannelInfo and the detail page gets only the entrance.
        for (DorsaniaStatusEntity dorsaniaStatus : concernAdapter.getDorsaniaStatusList()) {
            if (concernEntity.getId().equals(dorsaniaStatus.getId())) {
                dorsaniaEntity = DorsaniaEntity.Companion.buildFromConcern(concernEntity, dorsaniaStatus);
            }
        }

        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        // The cache entry is written only when a ChannelInfo service is registered and a matching
        // status was found.
        if (channelInfo != null && dorsaniaEntity != null) {
            HaloApp.putCache("dorsania_entity", dorsaniaEntity);
        }

        TheRouter.build("/activity/dorsania_detail")
                .withString("entrance", buildEntrance(dataPosition))
                .withBoolean("is_click_receive_btn", false)
                .navigation(this, REQUEST_LOGIN);
    }

    @Override
    public void onViewEvent(View view, int sectionPosition, Object itemData) {
        super.onViewEvent(view, sectionPosition, itemData);

        // Both handled views assume itemData is a ConcernEntity; any other type makes the cast
        // throw.
        ConcernEntity concernEntity = (ConcernEntity) itemData;
        int id = view.getId();
        if (id == R.id.news_digest_comment) {
            openComment(sectionPosition, concernEntity);
        } else if (id == R.id.news_digest_share) {
            shareConcern(sectionPosition, concernEntity);
        }
    }

    public final void openNews(final int position, ConcernEntity entity) {
        MultiLinkLauncher launcher = TheRouter.get(MultiLinkLauncher.class);
        ShareIntentProvider gameDownloadService = TheRouter.get(ShareIntentProvider.class);
        if (launcher != null) {
            launcher.openLinks(requireContext(), "列表", "资讯-关注", entity.getTitle());
        }
        concernAdapter.visitArticle(entity, position);
        // Items with a link open the intent built by the ShareIntentProvider service; items
        // without one open the news detail route by id. Both paths use REQUEST_DETAIL.
        if (entity.getLink() != null) {
            //外链跳至外链界面
            startActivityForResult(gameDownloadService.createIntent(getContext(), entity.getLink(), entity.getGameName(), entity.getId(), buildEntrance(position)), REQUEST_DETAIL);
        } else {
            //若非外链跳至文章详情界面
            TheRouter.build("/activity/news_detail")
                    .withString("news_id", entity.getId())
                    .withString("entrance", buildEntrance(position))
                    .navigation(requireActivity(), REQUEST_DETAIL);
        }

    }

    public final void openComment(final int position, ConcernEntity concernEntity) {
        AnalyticsTracker.trackClick(entrance, concernEntity.getId(), concernEntity.getType(), position + 1, "查看评论", concernEntity.getGameId(), concernEntity.getGameName());


        ConcernNavigator intentProvider = TheRouter.get(ConcernNavigator.class);
        // Lets onActivityResult rebind this row when the REQUEST_DETAIL result arrives.
        concernAdapter.setSelectedPosition(position);
        if (intentProvider != null) {
            Intent intent = intentProvider.createConcernDetailIntent(requireContext(), concernEntity, buildEntrance(position));
            startActivityForResult(intent, REQUEST_DETAIL);
        }
    }

    public final void shareConcern(final int position, ConcernEntity concernEntity) {
        AnalyticsTracker.trackClick(entrance, concernEntity.getId(), concernEntity.getType(), position + 1, "分享", concernEntity.getGameId(), concernEntity.getGameName());
        IConcernShareNewsProvider shareLauncher = TheRouter.get(IConcernShareNewsProvider.class);
        if (shareLauncher != null) {
            // The share URL comes from the string resource, with the item id as its format
            // argument.
            shareLauncher.shareNews((AppCompatActivity) requireActivity(), getString(R.string.share_news_article_url, concernEntity.getId()), concernEntity.getTitle(), concernEntity.getContent(), concernEntity.getGameIcon());
        }
    }

    /**
     * Example: position 3 gives "(资讯:关注[3])" before SearchLogFormatter.format is applied; every
     * navigation from this list uses this form.
     */
    public final String buildEntrance(int position) {
        return SearchLogFormatter.format("(资讯:关注[" + position + "])");
    }

    public final void refreshData() {
        // Shows the spinner and list and hides the no-connection view before the adapter swap,
        // which runs later on the main thread through uiHandler.
        binding.swipeRefresh.setRefreshing(true);
        binding.listView.setVisibility(View.VISIBLE);
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        binding.noConnectionView.getRoot().setVisibility(View.GONE);

        uiHandler.post(refresh);
    }

    @Override
    public void onNewsClick(int position, @NonNull ConcernEntity data) {
        openNews(position, data);
    }

    @Override
    public void onComment(int position, @NonNull ConcernEntity data) {
        openComment(position, data);
    }

    @Override
    public void onGameClick(int position, @Nullable GameEntity data) {
        // Items without a game send null, and that click is dropped.
        if (data == null) return;
        GameDetailNavigator launcher = TheRouter.get(GameDetailNavigator.class);
        if (launcher != null) {
            launcher.openDetailPage(requireContext(), data.getId(), buildEntrance(position), null);
        }
    }

    @Override
    public void onShareClick(int position, ConcernEntity data) {
        shareConcern(position, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState eventBusEvent) {
        // Disconnects are ignored. On reconnect, a visible no-connection view triggers a full
        // reload; otherwise a failed page load is retried by clearing the flag, rebinding the last
        // row and calling loadConcerns.
        if (eventBusEvent.isNetworkConnected()) {
            if (binding.noConnectionView.getRoot().getVisibility() == View.VISIBLE) {
                refreshData();
            } else if (concernAdapter.isLoadFailed()) {
                concernAdapter.setLoadFailed(false);
                concernAdapter.notifyItemChanged(concernAdapter.getItemCount() - 1);
                concernAdapter.loadConcerns();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteComment(CommentEvent commentEvent) {
        // 刷新评论数量
        concernAdapter.loadCommentCounts(concernAdapter.getConcerns());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(EBCommentSuccess commentEvent) {
        // 刷新评论数量
        concernAdapter.loadCommentCounts(concernAdapter.getConcerns());
    }

    @Override
    public void onRefresh() {
        // The swipe gesture swaps in a new adapter after a 1000 ms delay.
        uiHandler.postDelayed(refresh, 1000L);
    }

    @Override
    public void onStart2() {
        // Switches to the no-connection view, whose tap handler from onCreate retries.
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.listView.setVisibility(View.GONE);
        binding.noConnectionView.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop2() {
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.listView.setVisibility(View.GONE);

        // Shows the empty view with swipe refresh disabled and fetches followed games for the
        // grid; the texts depend on whether a login token is stored.
        binding.noneDataView.getRoot().setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(false);
        loadConcernList();
        // With no token, only the login hint title is shown; actionTv is hidden in both branches.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            binding.noneDataView.ivCat.setVisibility(View.GONE);
            binding.noneDataView.actionTv.setVisibility(View.GONE);
            binding.noneDataView.descTv.setVisibility(View.GONE);
            binding.noneDataView.titleTv.setText(getString(R.string.login_hint));
            binding.noneDataView.titleTv.setTextColor(getResources().getColor(R.color.text_theme));

        } else {
            binding.noneDataView.ivCat.setVisibility(View.VISIBLE);
            binding.noneDataView.actionTv.setVisibility(View.GONE);
            binding.noneDataView.descTv.setVisibility(View.VISIBLE);
            binding.noneDataView.descTv.setText(getString(R.string.concern_empty_desc));
            binding.noneDataView.titleTv.setText(getString(R.string.concern_empty_hint));
            binding.noneDataView.titleTv.setTextColor(getResources().getColor(R.color.text_tertiary));
        }
        ((ToolBarActivity) requireActivity()).clearMenu();
    }

    @Override
    public void onClear() {
        // Restores the list and hides the empty view, games grid, placeholder and loading views;
        // swipe refresh is re-enabled after onStop2 disabled it.
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(false);
        binding.noneDataView.getRoot().setVisibility(View.GONE);
        binding.secondListView.setVisibility(View.GONE);
        binding.placeholderView.setVisibility(View.GONE);
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRelease() {
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.listView.setVisibility(View.GONE);
        // Shows the data-error view in place of the list.
        binding.dataExceptionView.getRoot().setVisibility(View.VISIBLE);
    }

    public final void loadConcernList() {
        GameListProcessor processor = TheRouter.get(GameListProcessor.class);

        // Fetches followed games for the current user id on the io scheduler and filters them
        // through GameEntityFilter.filterListFunc. Results arrive on the main thread, where the
        // GameListProcessor service filters them again. A failure shows an empty grid instead of
        // an error.
        RetrofitManager.getInstance().getApi()
                .getConcern(UserSession.getInstance().getUserId())
                .map(GameEntityFilter.filterListFunc)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> list) {
                        ArrayList<GameEntity> filtered = processor.filterGames(list);

                        showGames(filtered);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showGames(new ArrayList<>());
                    }
                });
    }

    public final void showGames(List<GameEntity> results) {
        // The response can arrive after the fragment is detached; in that case no adapter is
        // built.
        if (!isAdded()) return;

        // Maximum column count for the games grid.
        final int count = 4;

        gameAdapter = new GameAdapter(getContext(), new LegacyStateListener() {
            @Override
            public void onStart2() {

            }

            @Override
            public void onStop2() {
                // In this state the fragment runs its own delayed feed refresh.
                onRefresh();
            }

            @Override
            public void onClear() {
                // Shows the grid with one column per game, up to four: 2 games give 2 columns, and
                // 7 games give 4 columns over two rows. onBind below does the same work.
                binding.placeholderView.setVisibility(View.VISIBLE);
                binding.secondListView.setVisibility(View.VISIBLE);

                int viewTotal = gameAdapter.getItemCount();
                binding.secondListView.setAdapter(gameAdapter);
                binding.secondListView.setLayoutManager(new GridLayoutManager(getContext(), Math.min(viewTotal, count)));
                gameAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBind(Object o) {
                binding.placeholderView.setVisibility(View.VISIBLE);
                binding.secondListView.setVisibility(View.VISIBLE);

                int viewTotal = gameAdapter.getItemCount();
                binding.secondListView.setAdapter(gameAdapter);
                binding.secondListView.setLayoutManager(new GridLayoutManager(getContext(), Math.min(viewTotal, count)));
                gameAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRelease() {

            }
        }, results, entrance);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ToolBarActivity) requireActivity()).clearMenu();
        setMenuRes(R.menu.menu_concern);

        UnreadMessageSource unreadSource = TheRouter.get(UnreadMessageSource.class);
        // Reports 1 when the unread flag's value is Boolean TRUE and 0 for false or null, only on
        // the first resume where the source is available.
        if (unreadSource != null && unreadSource.getUnreadFlag() != null && !hasReportedState) {
            int login = Boolean.TRUE.equals(unreadSource.getUnreadFlag().getValue()) ? 1 : 0;
            AnalyticsTracker.trackLoginState(entrance, login);
            hasReportedState = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause asks the Refreshable service, if registered, to refresh.
        Refreshable refreshable = TheRouter.get(Refreshable.class);
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_concern) {
            PageIntentFactory provider = TheRouter.get(PageIntentFactory.class);
            if (provider != null) {
                startActivity(provider.createIntent(requireContext(), "(游戏动态：工具栏)"));
            }
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Rebinds every row of both lists so their colors follow the new mode.
        concernAdapter.notifyItemRangeChanged(0, concernAdapter.getItemCount());
        if (gameAdapter != null) {
            gameAdapter.notifyItemRangeChanged(0, gameAdapter.getItemCount());
        }
        // The old decoration must be removed before createItemDecoration runs, because that call
        // overwrites itemDecoration; in the other order the old one could no longer be removed and
        // dividers would be drawn twice.
        binding.listView.removeItemDecoration(itemDecoration);
        binding.listView.addItemDecoration(createItemDecoration());
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_background));
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_space));
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_divider);
        DividerItemDecoration decoration = new DividerDecoration(requireContext(), false, false, true, false);
        decoration.setDrawable(drawable);
        // Stored so the next night-mode change can remove this instance.
        itemDecoration = decoration;

        return decoration;
    }
}
