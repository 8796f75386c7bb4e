/*
 * Shows a paged list of games and keeps each row's download and install state current. The four
 * maps created in onCreate are shared with every adapter built here: the adapter fills locationMap
 * (game name to row index) and nameMap (package name to game name) as pages arrive, and gameMap
 * and platformMap hold per-game download entries and platform queues. EventBus events and the
 * DataWatcher callback use those maps to find a row, change its entryMap and rebind it. A full
 * reload posts `runnable`, which replaces the adapter; onPause and tab switches record a leave
 * time that onResume or the next switch back checks to decide on a reload.
 */
package com.gh.gamecenter.plugin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.base.AppController;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.RefreshTime;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntry;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.eventbus.EBDownloadDelete;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.eventbus.EBUISwitch;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Registers itself as the swipe listener, so pull-to-refresh calls onRefresh on this instance.
 */
public class Plugin3Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View view;
    private RecyclerView recyclerview;
    private SwipeRefreshLayout game_swipe_refresh;
    private LinearLayoutManager layoutManager;
    private Plugin3FragmentAdapter adapter;
    /**
     * Game name to row index in the adapter's list; the adapter rewrites it after every page and
     * the fragment never clears it.
     */
    private ArrayMap<String, Integer> locationMap;
    private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap;
    /**
     * Game name to a queue of platform names that the 295 message loop rotates.
     */
    private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
    /**
     * Apk package name to game name, so package events can be traced back to a row through
     * locationMap.
     */
    private ArrayMap<String, String> nameMap;
    private LinearLayout reuse_no_connection;
    /**
     * True between onPause and onResume; the adapter reads it to use one full notify instead of
     * per-row inserts.
     */
    private boolean isEverpause = false;
    /**
     * Time of the last pull-to-refresh that really reloaded; starting at 0 lets the first pull
     * always reload.
     */
    private long refreshTime = 0;
    /**
     * Time the user left this page, by pause or by switching tab; 0 means the page is currently
     * shown.
     */
    private long leaveTime = 0;

    public boolean isEverpause() {
        return isEverpause;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated once here with no parent, so onCreateView can hand back the same
        // instance each time.
        view = View.inflate(getActivity(), R.layout.plugin1_fragment, null);
        locationMap = new ArrayMap<String, Integer>();
        gameMap = new ArrayMap<String, ArrayMap<String, DownloadEntry>>();
        platformMap = new ArrayMap<String, LinkedBlockingQueue<String>>();
        nameMap = new ArrayMap<String, String>();
        game_swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.game_swipe_refresh);
        game_swipe_refresh.setColorSchemeResources(R.color.theme_colors);
        game_swipe_refresh.setOnRefreshListener(this);
        recyclerview = (RecyclerView) view.findViewById(R.id.game_list);
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // gameMap is filled before the adapter exists, so the first page can attach existing
        // download entries to its rows.
        DownloadItemUtils.getInstance(getActivity()).initializeGameMap(gameMap);
        reuse_no_connection = (LinearLayout) view.findViewById(R.id.reuse_no_connection);
        reuse_no_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                game_swipe_refresh.setRefreshing(true);
                recyclerview.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000);
            }
        });
        // The adapter constructor starts the request for offset 0, so the first load begins here.
        adapter = new Plugin3FragmentAdapter(this, locationMap, gameMap, platformMap, nameMap, recyclerview, game_swipe_refresh, reuse_no_connection);
        recyclerview.setAdapter(adapter);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // The footer sits at index list.size(), so this is true when the footer is
                    // visible: with 20 games the footer is position 20. isRemove means no further
                    // pages exist.
                    if (lastVisibleItemPosition == adapter.getList().size() && !adapter.isRemove()) {
                        // isLoading stops a second request for the same page while one is in
                        // flight.
                        if (adapter.isLoading())
                            return;

                        // The offset is the number of rows already loaded, so 20 rows ask for rows
                        // 20 to 39.
                        adapter.addList(adapter.getList().size());
                    }
                }
            }
        });
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view instance is returned on every call, so it is first removed from the
        // container in case it is still attached there.
        if (container != null) {
            container.removeView(view);
        }
        return view;
    }

    public void onEventMainThread(EBDownloadDelete eventBusEntity) {
        // A deleted download drops its platform from this game's rotation queue.
        LinkedBlockingQueue<String> blockingQueue = platformMap.get(eventBusEntity.getName());
        if (blockingQueue != null) {
            blockingQueue.remove(eventBusEntity.getPlatform());
            platformMap.put(eventBusEntity.getName(), blockingQueue);
        }
        Integer location = locationMap.get(eventBusEntity.getName());
        // Indices in locationMap can belong to a list the last reload replaced, so one past the
        // current list size is ignored.
        if (location != null && location < adapter.getList().size()) {
            int locationInt = location;
            GameInfoEntity gameInfoEntity = adapter.getList().get(locationInt);
            // An empty platform is stored under the key "官方版", so removal uses that key.
            if (TextUtils.isEmpty(eventBusEntity.getPlatform())) {
                gameInfoEntity.entryMap.remove("官方版");
            } else {
                gameInfoEntity.entryMap.remove(eventBusEntity.getPlatform());
            }
            adapter.notifyItemChanged(locationInt);
        }
    }

    public void onEventMainThread(EBUISwitch eventBusEntity) {
        // Only switches coming from "PluginFragment" count; position 2 is treated as this page
        // being shown, any other position as leaving it.
        if ("PluginFragment".equals(eventBusEntity.getFrom())) {
            if (eventBusEntity.getPosition() == 2) {
                // Reload only if the user was away at least RefreshTime.DANJI milliseconds; a
                // leaveTime of 0 means the page was never left.
                if (leaveTime != 0 && (System.currentTimeMillis() - leaveTime) >= RefreshTime.DANJI) {
                    game_swipe_refresh.setRefreshing(true);
                    handler.postDelayed(runnable, 1000);
                }
                leaveTime = 0;
            } else {
                if (leaveTime == 0) {
                    leaveTime = System.currentTimeMillis();
                }
            }
        }
    }

    public void onEventMainThread(EBPackage eventBusEntity) {
        String name = nameMap.get(eventBusEntity.getPackageName());
        if (name != null) {
            int locationInt = locationMap.get(name);
            if (locationInt >= adapter.getList().size())
                return;
            // For "安装" only the apk matching the package loses its entry, keyed by its platform or
            // "官方版"; "卸载" just rebinds the row.
            if ("安装".equals(eventBusEntity.getType())) {
                GameInfoEntity gameInfoEntity = adapter.getList().get(locationInt);
                for (ApkEntity apkEntity : gameInfoEntity.apk) {
                    if (apkEntity.package_name.equals(eventBusEntity.getPackageName())) {
                        if (TextUtils.isEmpty(apkEntity.platform)) {
                            gameInfoEntity.entryMap.remove("官方版");
                        } else {
                            gameInfoEntity.entryMap.remove(apkEntity.platform);
                        }
                        adapter.notifyItemChanged(locationInt);
                        return;
                    }
                }
            } else if ("卸载".equals(eventBusEntity.getType())) {
                adapter.notifyItemChanged(locationInt);
            }
        }
    }

    public void onEventMainThread(EBNetworkState eventBusEntity) {
        // A restored network either reloads everything if the no-connection view is showing, or
        // retries the failed page if the footer is in its error state.
        if (eventBusEntity.isNetworkConnected() && reuse_no_connection.getVisibility() == View.VISIBLE) {
            game_swipe_refresh.setRefreshing(true);
            recyclerview.setVisibility(View.VISIBLE);
            reuse_no_connection.setVisibility(View.GONE);
            handler.postDelayed(runnable, 1000);
        } else if (eventBusEntity.isNetworkConnected() && adapter.isNetworkError()) {
            adapter.setNetworkError(false);
            // Rebinds the footer so it shows the loading text again before the retry.
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            adapter.addList(adapter.getList().size());
        }
    }

    public void onResume() {
        super.onResume();
        // Downloads may have changed while paused, so gameMap is read again and each row gets its
        // game's fresh entryMap before a full rebind.
        if (isEverpause) {
            DownloadItemUtils.getInstance(getActivity()).initializeGameMap(gameMap);
            List<GameInfoEntity> newlist = new ArrayList<GameInfoEntity>();
            for (GameInfoEntity gameInfoEntity : adapter.getList()) {
                gameInfoEntity.entryMap = gameMap.get(gameInfoEntity.name);
                newlist.add(gameInfoEntity);
            }
            adapter.setList(newlist);
        }
        isEverpause = false;
        if (leaveTime != 0 && (System.currentTimeMillis() - leaveTime) >= RefreshTime.DANJI) {
            game_swipe_refresh.setRefreshing(true);
            handler.postDelayed(runnable, 1000);
        }
        leaveTime = 0;
        // The observer is added here and removed in onPause, so download callbacks only arrive
        // while the page is resumed.
        DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
    }

    public void onPause() {
        super.onPause();
        // Keeps the earliest leave time, so a tab switch before the pause is not overwritten.
        if (leaveTime == 0) {
            leaveTime = System.currentTimeMillis();
        }
        isEverpause = true;
        DownloadManager.getInstance(getActivity()).removeObserver(dataWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tag addList gives its requests, so only this page's requests are
        // cancelled.
        AppController.getInstance().canclePendingRequests(Plugin3Fragment.class.getSimpleName());// 停止当前页面相关的数据请求
        EventBus.getDefault().unregister(this);
        // Clears queued reload runnables and 295 messages before the fields they use are set to
        // null.
        handler.removeCallbacksAndMessages(null);
        view = null;
        recyclerview = null;
        game_swipe_refresh = null;
        adapter = null;
        layoutManager = null;
        locationMap = null;
        gameMap = null;
        platformMap = null;
        nameMap = null;
        handler = null;
        dataWatcher = null;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Message 295 carries a game name. While its queue holds more than one platform, the
            // head moves to the tail and the same message is sent again after 3000 ms: [a, b]
            // becomes [b, a], then [a, b] again.
            if (msg.what == 295) {
                String name = (String) msg.obj;
                if (platformMap != null) {
                    LinkedBlockingQueue<String> blockingQueue = platformMap.get(name);
                    if (blockingQueue.size() > 1) {
                        String poll = blockingQueue.poll();
                        blockingQueue.offer(poll);
                        Message message = Message.obtain();
                        message.obj = name;
                        message.what = 295;
                        handler.sendMessageDelayed(message, 3000);
                    }
                }
            }
        }
    };


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only if more than 300000 ms have passed since the last real
        // reload; otherwise the spinner just closes after 1500 ms.
        if ((System.currentTimeMillis() - refreshTime) > (5 * 60 * 1000)) {
            handler.postDelayed(runnable, 1000);
            refreshTime = System.currentTimeMillis();
        } else {
            handler.postDelayed(refreshClose, 1500);
        }
    }

    Runnable refreshClose = new Runnable() {

        @Override
        public void run() {
            game_swipe_refresh.setRefreshing(false);
        }
    };

    /**
     * A full reload builds a new adapter with an empty list and the same shared maps; its
     * constructor fetches offset 0, adding the time parameter while the spinner is on.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            adapter = new Plugin3FragmentAdapter(Plugin3Fragment.this, locationMap, gameMap, platformMap, nameMap, recyclerview, game_swipe_refresh, reuse_no_connection);
            recyclerview.setAdapter(adapter);
        }
    };

    private DataWatcher dataWatcher = new DataWatcher() {
        public void onDataChanged(HashMap<String, DownloadEntry> entryMap) {
            // Skipped while refreshing, because the rows are about to be replaced.
            if (game_swipe_refresh.isRefreshing()) return;
            for (Map.Entry<String, DownloadEntry> Entry : entryMap.entrySet()) {
                DownloadEntry downloadEntry = Entry.getValue();
                // Each changed entry is matched to a row by game name, and DownloadItemUtils
                // updates that row using platformMap, the handler and the adapter.
                Integer location = locationMap.get(downloadEntry.getName());
                if (location != null) {
                    int locationInt = location.intValue();
                    GameInfoEntity gameInfoEntity = adapter.getList().get(locationInt);
                    if (gameInfoEntity != null) {
                        DownloadItemUtils.getInstance(getActivity()).processDate(gameInfoEntity, downloadEntry, platformMap, handler, adapter, locationInt);
                    }
                }
            }
        }
    };

}
