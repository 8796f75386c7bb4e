/*
 * Shows a pull-to-refresh list of games whose rows follow live download and install state. Four
 * maps are created here and handed to Plugin1FragmentAdapter: name to list index, name to download
 * entries, name to a queue of platform titles, and package name to game name. Each reload builds a
 * new adapter over the same map instances. EventBus events and DownloadManager callbacks update
 * those maps and notify the affected row at list index + 1, and a Handler rotates platform titles.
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
import com.gh.gamecenter.constant.Constants;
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

public class Plugin1Fragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Set in onPause and cleared in onResume; onResume uses it to rebuild download entries.
	 */
	private boolean isEverpause = false;
	private long refreshTime = 0;
	private View view;
	private RecyclerView recyclerview;
	private SwipeRefreshLayout game_swipe_refresh;
	private Plugin1FragmentAdapter adapter;
	private LinearLayoutManager layoutManager;

	private LinearLayout reuse_no_connection;

	public boolean isEverpause() {
		return isEverpause;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated once and kept in a field, so onCreateView returns the same view each time.
		view = View.inflate(getActivity(), R.layout.plugin1_fragment, null);
		locationMap = new ArrayMap<String, Integer>();
		gameMap = new ArrayMap<String, ArrayMap<String, DownloadEntry>>();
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

		// gameMap is filled before the adapter is built, since the adapter receives this same
		// instance.
		DownloadItemUtils.getInstance(getActivity()).initializeGameMap(gameMap);

		reuse_no_connection = (LinearLayout) view
				.findViewById(R.id.reuse_no_connection);
		reuse_no_connection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				game_swipe_refresh.setRefreshing(true);

				recyclerview.setVisibility(View.VISIBLE);
				reuse_no_connection.setVisibility(View.GONE);
				handler.postDelayed(runnable, 1000);
			}
		});

		adapter = new Plugin1FragmentAdapter(this, locationMap, gameMap,
				platformMap, nameMap, game_swipe_refresh, reuse_no_connection,
				recyclerview);

		recyclerview.setAdapter(adapter);

		// Asks for more items when scrolling stops with position size + 1 visible, the row after
		// the last list entry. For example, with 20 games, position 21 triggers addList(20).
		// Skipped while the adapter reports isRemove or isLoading.
		recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& layoutManager.findLastVisibleItemPosition() == adapter
								.getList().size() + 1) {
					if (!adapter.isRemove() && !adapter.isLoading()) {
						adapter.addList(adapter.getList().size());
					}
				}
			}
		});

		// Paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cached view may still be a child of this container, so it is removed before being
		// returned.
		if (container != null) {
			container.removeView(view);
		}
		return view;
	}

	private ArrayMap<String, Integer> locationMap;
	private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap;
	private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
	private ArrayMap<String, String> nameMap;

	/**
	 * Drops the deleted platform from the game's title queue and from its download entries, then
	 * redraws the row; an empty platform is stored under the key 官方版.
	 */
	public void onEventMainThread(EBDownloadDelete busDownloadDelete) {
		LinkedBlockingQueue<String> platforms = platformMap.get(busDownloadDelete.getName());
		if(platforms!=null){
			platforms.remove(busDownloadDelete.getPlatform());
			platformMap.put(busDownloadDelete.getName(), platforms);
		}
		Integer location = locationMap.get(busDownloadDelete.getName());
		if (location != null) {
			GameInfoEntity entity = (GameInfoEntity) adapter.getList().get(
					location);
			if (TextUtils.isEmpty(busDownloadDelete.getPlatform())) {
				entity.entryMap.remove("官方版");
			} else {
				entity.entryMap.remove(busDownloadDelete.getPlatform());
			}

			adapter.notifyItemChanged(location + 1);
		}
	}

	/**
	 * If the no-connection panel is showing, the list is restored and reloaded after one second.
	 * Otherwise a flagged network error is cleared, the last row is redrawn and loading is
	 * retried.
	 */
	public void onEventMainThread(EBNetworkState busNetworkState) {
		if (busNetworkState.isNetworkConnected()
				&& reuse_no_connection.getVisibility() == View.VISIBLE) {
			game_swipe_refresh.setRefreshing(true);

			recyclerview.setVisibility(View.VISIBLE);
			reuse_no_connection.setVisibility(View.GONE);

			handler.postDelayed(runnable, 1000);

		} else if (busNetworkState.isNetworkConnected()
				&& adapter.isNetworkError()) {
			adapter.setNetworkError(false);

			adapter.notifyItemChanged(adapter.getItemCount() - 1);
			adapter.addList(adapter.getList().size());
		}
	}

	/**
	 * Time this page was left, 0 while on it; it is set only on the first leave, so the earliest
	 * time counts.
	 */
	private long leaveTime = 0;

	/**
	 * From PluginFragment, position 0 restarts auto-scroll and reloads if at least
	 * RefreshTime.JINGPIN ms have passed since leaving; other positions stop auto-scroll and
	 * record leaveTime. From MainActivity, any position other than 1 stops auto-scroll.
	 */
	public void onEventMainThread(EBUISwitch busUISwitch) {
		if ("PluginFragment".equals(busUISwitch.getFrom())) {
			if (busUISwitch.getPosition() == 0) {
				adapter.startAutoScroll();

				if (leaveTime != 0
						&& System.currentTimeMillis() - leaveTime >= RefreshTime.JINGPIN) {
					game_swipe_refresh.setRefreshing(true);

					handler.postDelayed(runnable, 1000);
				}

				leaveTime = 0;
			} else {
				adapter.stopAutoScroll();

				if (leaveTime == 0) {
					leaveTime = System.currentTimeMillis();
				}
			}
		} else if ("MainActivity".equals(busUISwitch.getFrom())) {
			if (busUISwitch.getPosition() != 1) {
				adapter.stopAutoScroll();
			}
		}
		}
	/**
	 * On DOWNLOADROLL, moves the head of the game's platform queue to its tail and resends itself
	 * after 3000 ms, so a queue [A, B] becomes [B, A] every three seconds. With one entry or none,
	 * the rotation stops.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == Constants.DOWNLOADROLL) {
				String name = (String) msg.obj;
				if (platformMap != null) {
					LinkedBlockingQueue<String> queue = platformMap.get(name);
					if (queue.size() > 1) {
						String titile = queue.poll();
						queue.offer(titile);

						// 让分配的回调再次被调用，实现轮播效果
						Message message = Message.obtain();
						message.obj = name;
						message.what = Constants.DOWNLOADROLL;
						handler.sendMessageDelayed(message, 3000);
					}
				}
			}
		}
	};

	/**
	 * Registered only between onResume and onPause, and ignored while refreshing. Each download
	 * whose game has a list index is passed to processDate with adapter position index + 1.
	 */
	private DataWatcher dataWatcher = new DataWatcher() {

		@Override
		public void onDataChanged(HashMap<String, DownloadEntry> downloadings) {
			if (!game_swipe_refresh.isRefreshing()) {
				for (Map.Entry<String, DownloadEntry> entry : downloadings
						.entrySet()) {
					DownloadEntry data = entry.getValue();
					Integer location = locationMap.get(data.getName());
					if (location != null) {
						int loc = location;
						GameInfoEntity entity = (GameInfoEntity) adapter.getList().get(
								loc);
						if(entity!=null){
							DownloadItemUtils.getInstance(getActivity()).processDate(entity, data, platformMap, handler, adapter, loc+1);
						}
					}
				}
			}
		}
	};

	/**
	 * After a pause, gameMap is reloaded and every item's entryMap is replaced, because the
	 * watcher was removed and missed changes; a game with no entry gets null.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isEverpause) {
			DownloadItemUtils.getInstance(getActivity()).initializeGameMap(gameMap);
			
			List<GameInfoEntity> list = new ArrayList<GameInfoEntity>();
			for (GameInfoEntity entity : adapter.getList()) {
				entity.entryMap = gameMap.get(entity.name);
				list.add(entity);
			}
			
			adapter.setList(list);
		}
		isEverpause = false;

		if (leaveTime != 0
				&& System.currentTimeMillis() - leaveTime >= RefreshTime.JINGPIN) {
			game_swipe_refresh.setRefreshing(true);
			handler.postDelayed(runnable, 1000);
		}
		leaveTime = 0;
		DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (leaveTime == 0) {
			leaveTime = System.currentTimeMillis();
		}
		isEverpause = true;
		DownloadManager.getInstance(getActivity())
				.removeObserver(dataWatcher);
	}

	/**
	 * Cancels requests tagged with this class name, stops events and pending handler work, then
	 * nulls fields. Callbacks must be removed before handler is nulled, because runnable reads the
	 * fields that are cleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppController.getInstance().canclePendingRequests(
				Plugin1Fragment.class.getSimpleName());
		EventBus.getDefault().unregister(this);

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

	/**
	 * Reloads by attaching a new adapter built over the same maps and views.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			adapter = new Plugin1FragmentAdapter(Plugin1Fragment.this,
					locationMap, gameMap, platformMap, nameMap, game_swipe_refresh,
					reuse_no_connection, recyclerview);
			recyclerview.setAdapter(adapter);

		}
	};

	/**
	 * Within five minutes of the last accepted reload, a pull only hides the spinner after 1.5 s;
	 * a refreshTime of 0 makes the first pull reload.
	 */
	@Override
	public void onRefresh() {
		// refresh at most once every five minutes
		if (System.currentTimeMillis() - refreshTime > 300000L) {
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
	 * Resolves the package to its game through nameMap. On 安装 it removes the matching apk's
	 * platform entry (an empty platform under 官方版) and redraws the row; on 卸载 it only redraws.
	 */
	public void onEventMainThread(EBPackage busPackage) {
		String name = nameMap.get(busPackage.getPackageName());
		if (name != null) {
			int location = locationMap.get(name);

			if ("安装".equals(busPackage.getType())) {
				GameInfoEntity entity = (GameInfoEntity) adapter.getList().get(
						location);

				for (ApkEntity apkEntity : entity.apk) {
					if (apkEntity.package_name
							.equals(busPackage.getPackageName())) {
						if (TextUtils.isEmpty(apkEntity.platform)) {
							entity.entryMap.remove("官方版");
						} else {
							entity.entryMap.remove(apkEntity.platform);
						}
						adapter.notifyItemChanged(location + 1);
						break;
					}
				}
			} else if ("卸载".equals(busPackage.getType())) {
				adapter.notifyItemChanged(location + 1);
			}
		}
	}
}
