/*
 * Fetches a JSON list of games with Volley, adds them to HotCardAdapter, and keeps each row's
 * download state in step with DownloadManager and with package install and uninstall events. The
 * methods share four maps: locationMap (game name to row index), nameMap, gameMap (game name, then
 * platform, to DownloadEntry, filled by DownloadItemUtils) and platformMap, which the adapter
 * reads and the handler rotates. The download observer is active only between onResume and
 * onPause. After a pause, the entry maps are rebuilt. onDestroy cancels the request, unregisters
 * EventBus and clears the handler's queue.
 */
package com.gh.gamecenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.base.BaseActivity;
import com.gh.common.util.DownloadItemUtils;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntry;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.adapter.HotCardAdapter;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.plugin.Plugin2Fragment;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;

public class HotCardActivity extends BaseActivity {

	private RecyclerView recyclerview;
	private HotCardAdapter adapter;
	private LinearLayoutManager layoutManager;
	private LinearLayout hotcard_ll_loading;
	private JsonArrayExtendedRequest request;
	private boolean isEverpause = false;
	private ArrayMap<String, Integer> locationMap;
	private ArrayMap<String, ArrayMap<String, DownloadEntry>> gameMap;
	private ArrayMap<String, LinkedBlockingQueue<String>> platformMap;
	// 保存安装包与游戏名的对应关系
	private ArrayMap<String, String> nameMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View mCustomView = View.inflate(this, R.layout.activity_hotcard, null);
		init(mCustomView, "热门卡牌");

		locationMap = new ArrayMap<String, Integer>();
		gameMap = new ArrayMap<String, ArrayMap<String, DownloadEntry>>();
		platformMap = new ArrayMap<String, LinkedBlockingQueue<String>>();
		nameMap = new ArrayMap<>();

		hotcard_ll_loading = (LinearLayout) findViewById(R.id.hotcard_ll_loading);

		recyclerview = (RecyclerView) findViewById(R.id.hotcard_list);
		recyclerview.setHasFixedSize(true);

		layoutManager = new LinearLayoutManager(this);
		recyclerview.setLayoutManager(layoutManager);
		recyclerview.setItemAnimator(new DefaultItemAnimator());

		// gameMap is filled before any data arrives, so processingData can attach entry maps to
		// games by name.
		DownloadItemUtils.getInstance(getApplicationContext()).initializeGameMap(gameMap);

		adapter = new HotCardAdapter(getApplicationContext(), platformMap);
		recyclerview.setAdapter(adapter);
		// The response arrives asynchronously through Volley, so the loading view stays visible
		// until processingData or the error listener hides it.
		addList();

		EventBus.getDefault().register(this);
	}

	private void addList() {

		request = new JsonArrayExtendedRequest(
				"http://api.appcenter.example/v2/column/remenkapai",
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						processingData(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hotcard_ll_loading.setVisibility(View.GONE);
						// The class check is exact: only a plain NoConnectionError gets the
						// network-error toast, and every other error, subclasses included, gets
						// the load-failed toast.
						if (error.getClass().equals(NoConnectionError.class)) {
							Toast.makeText(HotCardActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(HotCardActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});

		// The request is tagged with Plugin2Fragment's simple name, and onDestroy cancels by the
		// same tag, so the two must stay equal.
		AppController.getInstance().addToRequestQueue(request,
				Plugin2Fragment.class.getSimpleName());
	}

	private void processingData(JSONArray response) {
		// The anonymous TypeToken subclass keeps the generic list type so Gson can build
		// GameInfoEntity objects.
		Type listType = new TypeToken<ArrayList<GameInfoEntity>>() {
		}.getType();
		Gson gson = new Gson();
		GameManager gameManager = new GameManager(getApplicationContext());
		List<GameInfoEntity> list = gson.fromJson(response.toString(), listType);
		// A null or empty result leaves the adapter unchanged, but the code below still hides the
		// loading view and shows the list.
		if (list != null && !list.isEmpty()) {
			for (GameInfoEntity detailedEntity : list) {
				// entryMap stays null for a game that has no download entries in gameMap.
				detailedEntity.entryMap = gameMap.get(detailedEntity.name);
				adapter.getList().add(detailedEntity);
				// Each row is announced as it is appended, at index size - 1.
				adapter.notifyItemInserted(adapter.getList().size() - 1);
				for (ApkEntity apkEntity : detailedEntity.apk) {
					// Each package is recorded with its game id and name through GameManager.
					gameManager.addOrUpdate(new GameEntity(apkEntity.package_name,
							detailedEntity._id, detailedEntity.name));
				}
			}
		}

		// Both index maps are rebuilt over the whole adapter list. When two games share a name,
		// the later row index wins; when a package appears under two games, the later game name
		// wins.
		int size = adapter.getList().size();
		for (int i = 0; i < size; i++) {
			GameInfoEntity detailedEntity = adapter.getList().get(i);
			locationMap.put(detailedEntity.name, i);
			for (ApkEntity apkEntity : detailedEntity.apk) {
				nameMap.put(apkEntity.package_name, detailedEntity.name);
			}
		}

		recyclerview.setVisibility(View.VISIBLE);
		hotcard_ll_loading.setVisibility(View.GONE);

	}

	/**
	 * 卸载、安装事件
	 * 
	 * @param busFour
	 */
	public void onEventMainThread(EBPackage busFour) {
		// Events for packages that do not appear in the list are ignored.
		String name = nameMap.get(busFour.getPackageName());
		if (name != null) {
			int location = locationMap.get(name);
			// On install, the matching package's download entry is dropped from the row, keyed by
			// its platform, or by a fixed key when the platform is empty.
			if ("安装".equals(busFour.getType())) {
				GameInfoEntity detailedEntity = adapter.getList()
						.get(location);
				for (ApkEntity apkEntity : detailedEntity.apk) {
					if (apkEntity.package_name.equals(busFour.getPackageName())) {
						if (detailedEntity.entryMap == null) {
							// No download entries to drop.
						} else if (TextUtils.isEmpty(apkEntity.platform)) {
							detailedEntity.entryMap.remove("官方版");
						} else {
							detailedEntity.entryMap.remove(apkEntity.platform);
						}
						adapter.notifyItemChanged(location);
						// Only the first apk whose package matches is handled.
						break;
					}
				}
			} else if ("卸载".equals(busFour.getType())) { // 卸载
				// On uninstall, the row is only redrawn so the adapter can recompute its state.
				adapter.notifyItemChanged(location);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each message moves the head of the game's platform queue to its tail and reschedules
			// itself 3000 ms later while more than one platform remains. For example, [A, B, C]
			// becomes [B, C, A]. DownloadItemUtils.processDate receives this handler.
			if (msg.what == 295) {
				String name = (String) msg.obj;
				LinkedBlockingQueue<String> queue = platformMap.get(name);
				if (queue.size() > 1) {
					queue.offer(queue.poll());
					Message msg2 = Message.obtain();
					msg2.obj = name;
					msg2.what = 295;
					handler.sendMessageDelayed(msg2, 3000);
				}
			}
		}
	};

	private DataWatcher dataWatcher = new DataWatcher() {
		@Override
		public void onDataChanged(HashMap<String, DownloadEntry> arrayList) {
			for (Map.Entry<String, DownloadEntry> entry : arrayList.entrySet()) {
				DownloadEntry DownloadEntry = entry.getValue();
				// The entry's name is looked up as a game name; entries for games not in the list
				// are skipped.
				Integer location = locationMap.get(DownloadEntry.getName());
				if (location != null) {
					int loc = location;
					GameInfoEntity detailedEntity = adapter.getList().get(loc);
					if (detailedEntity != null) {
						DownloadItemUtils.getInstance(getApplicationContext()).processDate(
								detailedEntity, DownloadEntry, platformMap,
								handler, adapter, loc);
					}
				}
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();

		// 从后台返回时，重新初始化gameMap并刷新列表的下载状态
		if (isEverpause) {
			DownloadItemUtils.getInstance(getApplicationContext()).initializeGameMap(gameMap);
			List<GameInfoEntity> list = new ArrayList<>();
			for (GameInfoEntity detailedEntity : adapter.getList()) {
				detailedEntity.entryMap = gameMap.get(detailedEntity.name);
				list.add(detailedEntity);
			}
			// The same entities are handed back in a new list, so the adapter redraws with the
			// refreshed entry maps.
			adapter.setList(list);
		}

		isEverpause = false;

		DownloadManager.getInstance(getApplicationContext()).addObserver(dataWatcher);
	}

	@Override
	public void onPause() {
		super.onPause();
		isEverpause = true;
		DownloadManager.getInstance(getApplicationContext()).removeObserver(dataWatcher);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling by the same tag keeps a late response from reaching processingData after the
		// fields below are nulled.
		AppController.getInstance().canclePendingRequests(
				Plugin2Fragment.class.getSimpleName());
		EventBus.getDefault().unregister(this);
		recyclerview = null;
		adapter = null;
		layoutManager = null;
		hotcard_ll_loading = null;
		request = null;
		locationMap = null;
		gameMap = null;
		platformMap = null;
		nameMap = null;
		// Pending rotation messages are removed before the handler reference is cleared, so none
		// run after destroy.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		dataWatcher = null;

	}

}
