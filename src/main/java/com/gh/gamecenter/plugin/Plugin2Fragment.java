/*
 * Shows a paged list of plugin games with pull-to-refresh, and keeps each row's download state in
 * step with the download manager, download deletions and package installs. onCreate builds four
 * lookup maps and hands them to Plugin2FragmentAdapter, which fills them as pages arrive. The
 * fragment then reads them to find a game's row by name, its download entries, its platform queue,
 * or its game name from a package name. A full reload swaps in a new adapter through runnable, one
 * second after it is scheduled. dataWatcher is attached only between onResume and onPause, and
 * EventBus events arrive from onCreate until onDestroy, which nulls the fields.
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
 * @description 插件-最新
 */
public class Plugin2Fragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Read by the adapter: while true, newly loaded rows are announced with one
	 * notifyDataSetChanged instead of per-row inserts.
	 */
	public boolean isEverpause() {
		return isEverpause;
	}

	/**
	 * Set in onPause and cleared at the end of onResume, so it is true only while paused since the
	 * last resume.
	 */
	private boolean isEverpause = false;
	/**
	 * Time of the last pull-to-refresh that reloaded; starting at 0 lets the first pull always
	 * reload.
	 */
	private long refreshTime = 0;
	private View view;
	private RecyclerView recyclerview;
	// 下拉刷新
	private SwipeRefreshLayout game_swipe_refresh;
	private Plugin2FragmentAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Game name to row index in the adapter's list, rewritten for every row after each page
	 * arrives.
	 */
	private ArrayMap<String, Integer> locationMap;
	/**
	 * Game name to its download entries keyed by platform; each loaded game's entryMap is taken
	 * from here by name.
	 */
	private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap; 
	/**
	 * Game name to a queue of platforms, rotated by handler and read when rows are drawn.
	 */
	private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
	/**
	 * Package name to game name, so package events can find their row.
	 */
	private ArrayMap<String, String> nameMap;
	/**
	 * Shown in place of the list when the first page fails; clicking it or regaining the network
	 * reloads.
	 */
	private LinearLayout reuse_no_connection;

	/**
	 * For code 0x127 with a game name in obj, moves that game's head platform to the tail and
	 * re-posts itself after 3000 ms while the queue holds more than one entry; e.g. [A, B] becomes
	 * [B, A] and another message follows.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0x127:
				String name = (String) msg.obj;
				if(platformMap != null) {
					LinkedBlockingQueue<String> queue = platformMap.get(name);
					if(queue.size() > 1) {
						queue.offer(queue.poll());
						// message不能重复使用，故新建一个
						Message msg2 = Message.obtain();
						msg2.obj = name;
						msg2.what = 0x127;
						handler.sendMessageDelayed(msg2, 3000);
					}
				}
			}
		}
	};
	
	/* 监听下载数据变化，刷新UI */
	private DataWatcher dataWatcher = new DataWatcher() {
		@Override
		public void onDataChanged(HashMap<String, DownloadEntry> downloadingEntries) {
			// Updates are ignored while the refresh spinner shows; otherwise each changed entry is
			// matched to its row by game name and passed to processDate with the shared
			// platformMap and handler.
			if(!game_swipe_refresh.isRefreshing()) {
				for (Map.Entry<String, DownloadEntry> entry : downloadingEntries.entrySet()) {
					DownloadEntry downloadEntry = entry.getValue();
					Integer l = locationMap.get(downloadEntry.getName());
					if(l != null) {
						int location = l.intValue();
						GameInfoEntity detailedEntity = (GameInfoEntity) adapter.getList().get(location);
						if (detailedEntity != null) {
							DownloadItemUtils.getInstance(getActivity()).processDate(detailedEntity,
									downloadEntry, platformMap, handler, adapter, location);
						}
					}
				}
			}
		}
	};
	
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated once here so that onCreateView can return the same view every time and rows
		// survive tab switches.
		view = View.inflate(getActivity(), R.layout.plugin1_fragment, null);
		
		// The maps must exist before the adapter is built, because its constructor starts loading
		// page 0, which writes into them.
		locationMap = new ArrayMap<String, Integer>();
		gameMap = new ArrayMap<String, ArrayMap<String,DownloadEntry>>();
		platformMap = new ArrayMap<String, LinkedBlockingQueue<String>>();
		nameMap = new ArrayMap<String, String>();
		game_swipe_refresh = (SwipeRefreshLayout) view
				.findViewById(R.id.game_swipe_refresh);
		game_swipe_refresh.setColorSchemeResources(R.color.theme_colors);
		game_swipe_refresh.setOnRefreshListener(this);
		recyclerview = (RecyclerView) view.findViewById(R.id.game_list);
		recyclerview.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerview.setLayoutManager(layoutManager);
		recyclerview.setItemAnimator(new DefaultItemAnimator());
		// 初始化缓存
		DownloadItemUtils.getInstance(getActivity()).initializeGameMap(gameMap);
        reuse_no_connection = (LinearLayout) view.findViewById(R.id.reuse_no_connection);
        // Shows the spinner and list again, then reloads from the first page one second later.
        reuse_no_connection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                game_swipe_refresh.setRefreshing(true);
                recyclerview.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable, 1000);
			}
		});	
		// Built after initializeGameMap so that the first page's games already find their download
		// entries in gameMap.
		adapter = new Plugin2FragmentAdapter(this, locationMap, gameMap, platformMap, nameMap, recyclerview, game_swipe_refresh, reuse_no_connection);
		recyclerview.setAdapter(adapter);
		recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Loads the next page once scrolling stops with the footer (position list.size())
				// visible, unless all data is loaded or a request is running; e.g. with 20 games,
				// seeing position 20 calls addList(20).
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (layoutManager.findLastVisibleItemPosition() == adapter.getList().size() 
							&& !adapter.isRemove() && !adapter.isLoading()) {
						adapter.addList(adapter.getList().size());
					}
				}
			}
		});
		// 注册订阅者  
		EventBus.getDefault().register(this);
	}

	/**
	 * Returns the view built in onCreate rather than inflating a new one.
	 */
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if(container != null) {
			// 否则每次切换会导致已被加到parent中
			container.removeView(view);
		}
		return view;
	}
	
	/* 删除下载时清除缓存 */
	public void onEventMainThread(EBDownloadDelete event) {
		// 从platformMap里面删除
		LinkedBlockingQueue<String> queue = platformMap.get(event.getName());
		// Drops the deleted platform from that game's rotation queue.
		if(queue != null) {
			queue.remove(event.getPlatform());
			platformMap.put(event.getName(), queue);
		}
		// 从gameMap里面删除
		Integer l = locationMap.get(event.getName());
		if(l != null) {
			int location = l.intValue();
			GameInfoEntity detailedEntity = (GameInfoEntity) adapter.getList().get(location);
			// An empty platform stands for the default apk, stored under the fixed key also used
			// by the package handler.
			if(!TextUtils.isEmpty(event.getPlatform())) {
				detailedEntity.entryMap.remove(event.getPlatform());
			} else {
				detailedEntity.entryMap.remove("官方版");
			}
			adapter.notifyItemChanged(location);
		}
    }

	/**
	 * Position 1 means this tab is shown. Leaving records the first time it became hidden;
	 * returning after at least RefreshTime.ZUIXIN shows the spinner and reloads, and leaveTime is
	 * reset either way.
	 */
	public void onEventMainThread(EBUISwitch event) {
		if("PluginFragment".equals(event.getFrom())) {
			if(event.getPosition() == 1) {
				if (leaveTime != 0) {
					if (System.currentTimeMillis() - leaveTime >= RefreshTime.ZUIXIN) {
						game_swipe_refresh.setRefreshing(true);
						handler.postDelayed(runnable, 1000);
					}
				}
				leaveTime = 0;
			} else {
				// Keeps the earlier time when both a pause and a tab switch happen before the
				// return.
				if (leaveTime == 0) {
					leaveTime = System.currentTimeMillis();
				}
			}
		}
	}

	/**
	 * The package name is mapped to a game, then to its row. An install removes that apk's
	 * download entry so the row stops showing download state; an uninstall only redraws the row.
	 */
	public void onEventMainThread(EBPackage event) {
		String name = nameMap.get(event.getPackageName());
		if(name != null) {
			int location = locationMap.get(name);
			if("安装".equals(event.getType())) {
				GameInfoEntity detailedEntity = (GameInfoEntity) adapter.getList().get(location);
				for(ApkEntity apkEntity : detailedEntity.apk) {
					if(apkEntity.package_name.equals(event.getPackageName())) {
						if(TextUtils.isEmpty(apkEntity.platform)) {
							detailedEntity.entryMap.remove("官方版");
						} else {
							detailedEntity.entryMap.remove(apkEntity.platform);
						}
						adapter.notifyItemChanged(location);
						break;
					}
				}
			} else if("卸载".equals(event.getType())) {
				adapter.notifyItemChanged(location);
			}
		}
	}

    /**
     * Two recoveries: if the whole-page no-connection view is up, reload as its click does; if
     * only the footer shows a load error, reset it to loading and retry the next page.
     */
    public void onEventMainThread(EBNetworkState busNetworkState) {
        if(busNetworkState.isNetworkConnected() && reuse_no_connection.getVisibility() == View.VISIBLE) {
            game_swipe_refresh.setRefreshing(true);
            recyclerview.setVisibility(View.VISIBLE);
            reuse_no_connection.setVisibility(View.GONE);
            handler.postDelayed(runnable, 1000);
        } else if(busNetworkState.isNetworkConnected() && adapter.isNetworkError()) {
            adapter.setNetworkError(false);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            adapter.addList(adapter.getList().size());
        }
    }

	/**
	 * A new adapter starts with an empty list and its constructor loads page 0; its page-0
	 * response or error turns the spinner off.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			adapter = new Plugin2FragmentAdapter(Plugin2Fragment.this, locationMap, gameMap, platformMap, nameMap, recyclerview, game_swipe_refresh, reuse_no_connection);
			recyclerview.setAdapter(adapter);
		}
	};
	
	public void onResume() {
		super.onResume();
        if(isEverpause) {
            // 检查进入后台期间下载数据是否发生变化，并更新列表
            DownloadItemUtils.getInstance(getActivity()).initializeGameMap(gameMap);
            // A new list holding the same entities, so setList redraws every row with the
            // refreshed entry maps.
            List<GameInfoEntity> entities = new ArrayList<GameInfoEntity>();
            for(GameInfoEntity gameInfoEntity : adapter.getList()) {
                gameInfoEntity.entryMap = gameMap.get(gameInfoEntity.name);
                entities.add(gameInfoEntity);
            }
            adapter.setList(entities);
        }
		isEverpause = false;
		// Same stale check as on a tab switch: reload if away for at least RefreshTime.ZUIXIN.
		if(leaveTime != 0) {
			if(System.currentTimeMillis() - leaveTime >= RefreshTime.ZUIXIN) {
				game_swipe_refresh.setRefreshing(true);
				handler.postDelayed(runnable, 1000);
			}
		}
		leaveTime = 0;
        // Paired with removeObserver in onPause, so download updates reach the list only while
        // resumed.
        DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
	}

	/**
	 * Time in milliseconds when the fragment was first hidden or paused; 0 means it is currently
	 * shown.
	 */
	private long leaveTime = 0;
	public void onPause() {
		super.onPause();
        if(leaveTime == 0) {
            leaveTime = System.currentTimeMillis();
        }
		isEverpause = true;
        DownloadManager.getInstance(getActivity()).removeObserver(dataWatcher);
	}
	
	public void onDestroy() {
		super.onDestroy();
		// 取消请求并注销订阅者
		AppController.getInstance().canclePendingRequests(
				Plugin2Fragment.class.getSimpleName());
		EventBus.getDefault().unregister(this);
		view = null;
		recyclerview = null;
		game_swipe_refresh = null;
		adapter = null;
		layoutManager = null;
		locationMap = null;
		gameMap = null;
		platformMap = null;
		nameMap = null;
		// Drops pending rotation messages and delayed reloads before handler is nulled.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		dataWatcher = null;
	}

	@Override
	public void onRefresh() {
		// Reloads at most once per five minutes (300000 ms); a pull two minutes after a reload
		// only hides the spinner after 1.5 s.
		if (System.currentTimeMillis() - refreshTime > 5 * 60 * 1000) {
			handler.postDelayed(runnable, 1000);
			refreshTime = System.currentTimeMillis();
		} else {
			handler.postDelayed(refreshClose, 1500);
		}
	}
	
	/**
	 * Only hides the spinner; no data is fetched.
	 */
	Runnable refreshClose = new Runnable() {
        @Override
        public void run() {
            game_swipe_refresh.setRefreshing(false);
        }
    };
}
