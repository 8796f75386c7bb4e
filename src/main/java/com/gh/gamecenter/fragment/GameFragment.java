/*
 * Shows the game home list in a RecyclerView and keeps its rows in step with downloads, package
 * events, network state and page switches. GameFragmentAdapter holds the data. The fragment is
 * handed to the adapter and implements the loadDone and loadError callbacks, which switch between
 * the list, the spinner and the no-connection view. Event handlers find affected rows through the
 * adapter's package-name-to-position maps, where position 1 is the plugin row whose games sit in a
 * separate list addressed by index. The download watcher is added in onResume and removed in
 * onPause.
 */
package com.gh.gamecenter.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.OnRequestCallBackListener;
import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.DownloadItemUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.fenrovio.assistant.fragment.game.GameFragmentAdapter;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnRequestCallBackListener {

    private LinearLayoutManager layoutManager;
    private ProgressBarCircularIndeterminate loadingView;
    private SwipeRefreshLayout refreshLayout;
    private GameFragmentAdapter adapter;

    private RecyclerView recyclerView;
    private LinearLayout noConnectionView;


    /**
     * Polls every 100 ms until the adapter's plugin loading finishes, then refreshes the plugin
     * games once; it reschedules itself rather than blocking.
     */
    Runnable loadingCheckTask = new Runnable() {
        @Override
        public void run() {
            if (adapter.isPluginLoading()) {
                postDelayedRunnable(this, 100); // 间隔100毫秒
            } else {
                adapter.refreshPluginGames();
            }
        }
    };

    /**
     * Replaces the whole adapter with a fresh one, which is how both pull-to-refresh and reconnect
     * reload the list; state held by the old adapter, such as its position maps, goes with it.
     */
    Runnable adapterInitTask = new Runnable() {
        @Override
        public void run() {
            adapter = new GameFragmentAdapter(GameFragment.this, refreshLayout);
            recyclerView.setAdapter(adapter);
        }
    };

    /**
     * Receives download changes from DownloadManager while registered, from onResume until
     * onPause.
     */
    private DataWatcher downloadWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            // Skipped during a refresh, since the adapter is about to be replaced and its
            // positions would be stale.
            if (refreshLayout.isRefreshing()) return; // 正在刷新的时候不刷新
            ArrayList<Integer> positions = adapter.getApkPositions().get(downloadEntity.getPackageName());
            if (positions == null || positions.size() == 0) return; // 检测脏数据
            for (int gamePosition : positions) {
                // Position 1 is the plugin row: its games are updated one by one through the inner
                // plugin adapter, using indices into getGames() taken from getApkGamePositions for
                // the same package.
                if (gamePosition == 1) {
                    for (int index : adapter.getApkGamePositions().get(downloadEntity.getPackageName())) {
                        GameEntity gameEntity = adapter.getGames().get(index);
                        RecyclerView.Adapter pluginAdapter = GameFragment.this.adapter.getPluginAdapter();
                        if (gameEntity != null && pluginAdapter != null)
                            DownloadItemUtils.updateItem(getActivity(), gameEntity, downloadEntity, pluginAdapter, index);
                    }
                } else {
                    // Any other position is a single game row, updated directly on the outer
                    // adapter.
                    GameEntity gameEntity = adapter.getGameEntity(gamePosition);
                    if (gameEntity != null)
                        DownloadItemUtils.updateItem(getActivity(), gameEntity, downloadEntity, adapter, gamePosition);
                }
            }
        }
    };

    @Override
    public void loadEmpty() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView(final View rootView) {
        super.initView(rootView);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.fm_game_rv_list);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fm_game_swipe_refresh);
        loadingView = (ProgressBarCircularIndeterminate) rootView.findViewById(R.id.fm_game_pb_loading);
        noConnectionView = (LinearLayout) rootView.findViewById(R.id.reuse_no_connection);

        // Tapping the no-connection view retries: it shows the list and spinner and rebuilds the
        // adapter after 1000 ms.
        noConnectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.setRefreshing(true);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                noConnectionView.setVisibility(View.GONE);
                rootView.postDelayed(adapterInitTask, 1000L);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.theme);
        refreshLayout.setOnRefreshListener(this);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GameFragmentAdapter(this, refreshLayout);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading is paused while the list moves and resumed once it is idle, so
                // decoding does not compete with scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Fresco.getImagePipeline().resume();
                } else {
                    Fresco.getImagePipeline().pause();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse event) {
        // Redraws every row for these two types; the adapter null check covers events that arrive
        // before initView.
        if (("Refresh".equals(event.getType()) || "PlatformChanged".equals(event.getType())) && adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus event) {
        // For a deleted download, cancels it in DownloadManager, then removes that platform from
        // each affected game's entry map and redraws the row. Position 1 is handled through the
        // plugin games list, as in the download watcher, and notifyItemChanged(1) then redraws the
        // whole plugin row.
        if ("delete".equals(event.getStatus())) {
            DownloadManager.getInstance(getActivity()).cancel(event.getName(), event.getPlatform());
            ArrayList<Integer> positions = adapter.getApkPositions().get(event.getPackageName());
            if (positions == null || positions.size() == 0) return; // 检测脏数据
            for (int gamePosition : positions) {
                if (gamePosition == 1) {
                    // 修改整体游戏在线游戏的minfo
                    for (int index : adapter.getApkGamePositions().get(event.getPackageName())) {
                        GameEntity gameEntity = adapter.getGames().get(index);
                        if (gameEntity != null && gameEntity.getEntryMap() != null)
                            gameEntity.getEntryMap().remove(event.getPlatform());
                    }
                } else {
                    // 修改离散修改minfo
                    GameEntity gameEntity = adapter.getGameEntity(gamePosition);
                    if (gameEntity != null && gameEntity.getEntryMap() != null)
                        gameEntity.getEntryMap().remove(event.getPlatform());
                }
                adapter.notifyItemChanged(gamePosition);
            }
        } else if ("plugin".equals(event.getStatus())) {
            // A plugin status starts the 100 ms polling task instead of refreshing at once,
            // because plugin loading may still be running.
            postDelayedRunnable(loadingCheckTask, 100);
        }
    }

    @Override
    public void loadDone() {
        // The null checks let this run before the views are bound.
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE)
            loadingView.setVisibility(View.GONE);
    }

    @Override
    public void loadDone(Object result) {
        // Only the string "scrollTop" has an effect; any other result is ignored.
        if ("scrollTop".equals(result))
            layoutManager.smoothScrollToPosition(recyclerView, null, 0);
    }

    @Override
    public void loadError() {
        // Hides the list and spinner and shows the no-connection view; a tap on it or a
        // network-connected event retries.
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBPackage event) {
        ArrayList<Integer> positions = adapter.getApkPositions().get(event.getPackageName());
        // Only null is checked here; an empty list just skips the loop.
        if (positions == null) return; // 脏数据
        boolean pluginRowRemoved = false;

        for (int gamePosition : positions) {
            // For the plugin row, scans getGames() and matches the first APK of each game against
            // the event's package.
            if (gamePosition == 1) {
                // Plugin
                List<GameEntity> gameEntities = adapter.getGames();
                for (int index = 0; index < gameEntities.size(); index++) {
                    GameEntity gameEntity = gameEntities.get(index);
                    ApkEntity apkEntity = gameEntity.getApk().get(0);
                    if (apkEntity.getPackageName().equals(event.getPackageName())) {
                        // For this type string, when DownloadManager still has an entity for the
                        // APK URL, the game stays and only the row is redrawn; otherwise the game
                        // is removed from the plugin list.
                        if ("\u5378\u8f7d".equals(event.getType()) && DownloadManager.getInstance(getContext()).getEntity(apkEntity.getUrl()) != null) {
                            adapter.notifyItemChanged(1);
                        } else {
                            gameEntities.remove(index);
                            // If the last plugin game was removed, the row at position 1 itself is
                            // removed after updating the item count; otherwise the plugin list and
                            // index are rebuilt and the row redrawn.
                            if (gameEntities.isEmpty()) {
                                adapter.updateItemCount();
                                adapter.notifyItemRemoved(1);
                                pluginRowRemoved = true;
                                break;
                            }
                            adapter.refreshPluginGames();
                            adapter.rebuildApkIndex();
                            adapter.notifyItemChanged(1);
                        }
                        break;
                    }
                }
            } else {
                // After the plugin row is removed, later rows move up by one: a game at position 3
                // is now at 2. Only entries visited after the removal in this loop are shifted.
                if (pluginRowRemoved && gamePosition > 1) gamePosition--;
                GameEntity game = adapter.getGameEntity(gamePosition);
                // For the other type string, clears the matching platform from the game's entry
                // map before redrawing the row.
                if (game != null && "\u5b89\u88c5".equals(event.getType())) {
                    for (ApkEntity apk : game.getApk()) {
                        if (apk.getPackageName().equals(event.getPackageName())) {
                            if (game.getEntryMap() != null)
                                game.getEntryMap().remove(apk.getPlatform());
                            adapter.notifyItemChanged(gamePosition);
                            break;
                        }
                    }
                } else if ("\u5378\u8f7d".equals(event.getType())){
                    adapter.notifyItemChanged(gamePosition);
                }
            }
        }
        // Rebuilds the package-to-position maps after any removal so later events see current
        // positions.
        adapter.rebuildApkIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState event) {
        if (event.isNetworkConnected()) {
            // If the no-connection view is showing, reloads the list as a retry does; otherwise,
            // when the adapter has more to load, it clears the flag, redraws the last item and
            // calls loadSubjectDigests(true).
            if (noConnectionView.getVisibility() == View.VISIBLE) {
                refreshLayout.setRefreshing(true);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                noConnectionView.setVisibility(View.GONE);
                postDelayedRunnable(adapterInitTask, 1000L);
            } else if (adapter.isHasMore()) {
                adapter.setHasMore(false);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                adapter.loadSubjectDigests(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch event) {
        // 位于第一页时开始自动轮播，否则停止
        if ("MainActivity".equals(event.getFrom())) {
            if (event.getPosition() == 0) adapter.startAutoScroll();
            else adapter.stopAutoScroll();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh rebuilds the adapter after a 1000 ms delay rather than reloading in
        // place.
        postDelayedRunnable(adapterInitTask, 1000L);
    }

    private boolean paused;

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Reloads each game's entry map from DownloadManager by game name, for subject games and
        // plugin games alike, since the watcher was not registered while paused.
        for (SubjectEntity subjectEntity : adapter.getSubjects()) {
            for (GameEntity entity : subjectEntity.getData())
                entity.setEntryMap(DownloadManager.getInstance(getActivity()).getEntryMap(entity.getName()));
        }
        for (GameEntity gameEntity : adapter.getGames())
            gameEntity.setEntryMap(DownloadManager.getInstance(getActivity()).getEntryMap(gameEntity.getName()));
        adapter.notifyDataSetChanged();
        // Matched by removeObserver in onPause, so each resume adds the watcher once.
        DownloadManager.getInstance(getActivity()).addObserver(downloadWatcher);
        adapter.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        DownloadManager.getInstance(getActivity()).removeObserver(downloadWatcher);
        // Auto-scroll stops here and restarts in onResume or when an EBUISwitch event reports page
        // 0.
        adapter.stopAutoScroll();
    }
}
