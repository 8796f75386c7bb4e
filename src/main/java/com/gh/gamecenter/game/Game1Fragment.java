/*
 * Shows a swipe-to-refresh list of games, backed by a Game1FragmentAdapter, with a loading spinner
 * and a no-connection panel. A pull to refresh, a tap on the panel or a regained connection posts
 * runnable one second later, and runnable swaps in a fresh adapter. Event-bus handlers and a
 * download DataWatcher find affected rows through the adapter's location map, keyed by package
 * name. They update each matching GameEntity's entry map and notify those positions. The watcher
 * is registered only between onResume and onPause, and auto-scroll runs there only while
 * currentItem is 0.
 */
package com.gh.gamecenter.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.BaseFragment;
import com.gh.common.util.DownloadItemUtils;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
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

import java.util.ArrayList;
import java.util.List;

public class Game1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
	
	private SwipeRefreshLayout fm_game_swipe_refresh;
	private RecyclerView fm_game_rv_list;
	private ProgressBarCircularIndeterminate fm_game_pb_loading;
	private LinearLayout reuse_no_connection;
	
	private Game1FragmentAdapter adapter;
	/**
	 * Last position taken from a "GameFragment" UI switch event; onResume and onPause start or
	 * stop auto-scroll only when it is 0.
	 */
	private int currentItem;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.fragment_game);

		currentItem = 0;

		reuse_no_connection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fm_game_swipe_refresh.setRefreshing(true);
				fm_game_rv_list.setVisibility(View.VISIBLE);
				fm_game_pb_loading.setVisibility(View.VISIBLE);
				reuse_no_connection.setVisibility(View.GONE);
				// Shows the spinner in place of the panel and rebuilds the adapter through
				// runnable after 1000 ms.
				handler.postDelayed(runnable, 1000);
			}
		});

		fm_game_swipe_refresh.setColorSchemeResources(R.color.theme);
		fm_game_swipe_refresh.setOnRefreshListener(Game1Fragment.this);
		fm_game_rv_list.setHasFixedSize(true);
		fm_game_rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new Game1FragmentAdapter(Game1Fragment.this, fm_game_swipe_refresh);
		fm_game_rv_list.setAdapter(adapter);
		fm_game_rv_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE){
					//停止滚动，恢复Fresco图片加载
					Fresco.getImagePipeline().resume();
				}else {
					//滚动中，暂停Fresco图片加载
					Fresco.getImagePipeline().pause();
				}
			}
		});
	}

	/**
	 * Re-posts itself every 100 ms for as long as adapter.isInitPlugin() returns true, and calls
	 * initPlugin once it returns false.
	 */
	Runnable initPluginRunnable = new Runnable(){

		@Override
		public void run() {
			if (adapter.isInitPlugin()){
				handler.postDelayed(initPluginRunnable, 100);
			}else {
				adapter.initPlugin();
			}
		}
	};

	@Override
	public void loadDone() {
		// Each step checks first, so loadDone leaves a view alone when it is missing or already
		// idle.
		if (fm_game_swipe_refresh != null && fm_game_swipe_refresh.isRefreshing())
			fm_game_swipe_refresh.setRefreshing(false);
		if (fm_game_pb_loading != null && fm_game_pb_loading.getVisibility() == View.VISIBLE)
			fm_game_pb_loading.setVisibility(View.GONE);
	}

	@Override
	public void loadError() {
		// The panel's click handler or a connected EBNetworkState reverses this swap.
		fm_game_rv_list.setVisibility(View.GONE);
		fm_game_pb_loading.setVisibility(View.GONE);
		reuse_no_connection.setVisibility(View.VISIBLE);
	}
	
	public void onEventMainThread(EBDownloadStatus status){
		// Removes the platform's record from DownloadManager under the event's name. It then drops
		// that platform from the entry map of every game listed for the package and redraws each
		// of those rows.
		if ("delete".equals(status.getStatus())) {
			DownloadManager.getInstance(getActivity()).removePlatform(status.getName(), status.getPlatform());
			ArrayList<Integer> locationList = (ArrayList<Integer>) adapter.getLocationMap().
					get(status.getPackageName());
			// With no listed positions for the package there is nothing to redraw.
			if (locationList == null || locationList.size() == 0) return;
			for (int location : locationList){
				GameEntity gameEntity = adapter.getGameEntityByLocation(location);
				if (gameEntity != null && gameEntity.getEntryMap() != null)
					gameEntity.getEntryMap().remove(status.getPlatform());
				adapter.notifyItemChanged(location);
			}
		}else if ("plugin".equals(status.getStatus())){
			// A "plugin" status starts the initPluginRunnable polling after 100 ms.
			handler.postDelayed(initPluginRunnable, 100);
		}
	}

	public void onEventMainThread(EBPackage packageEvent) {
		ArrayList<Integer> arrayList = (ArrayList<Integer>) adapter.getLocationMap().
				get(packageEvent.getPackageName());
		if (arrayList == null) return;

		for (int i : arrayList) {
			GameEntity gameEntity = adapter.getGameEntityByLocation(i);

			if (gameEntity == null) continue;

			// For a pluggable game, only "安装" and "卸载" matter. The match is made on the package of
			// the first apk of each plugin entry, and a plugin at list index j is drawn at adapter
			// position j + 2; for example, index 0 is position 2.
			if (gameEntity.isPluggable()){
				if ("安装".equals(packageEvent.getType()) || "卸载".equals(packageEvent.getType())){
					List<GameEntity> pluginList = adapter.getPluginList();
					for (int j = 0; j < pluginList.size(); j++) {
						if (pluginList.get(j).getApk().get(0).getPackageName()
								.equals(packageEvent.getPackageName())) {
							// On "卸载", if DownloadManager still holds a download for that apk's
							// url, the row is only redrawn. In every other case the plugin leaves
							// the list.
							if ("卸载".equals(packageEvent.getType())
									&& DownloadManager.getInstance(getActivity()).get(pluginList.get(j).getApk().get(0).getUrl()) != null){
								adapter.notifyItemChanged(j + 2);
							}else {
								pluginList.remove(j);
								if (pluginList.isEmpty()) {
									// With the last plugin gone, the item count is recomputed and
									// positions 1 and 2 are removed together.
									adapter.initItemCount();
									adapter.notifyItemRangeRemoved(1, 2);
								}else {
									// Otherwise the row at i is removed and position 1 is redrawn.
									adapter.initItemCount();
									adapter.notifyItemRemoved(i);
									adapter.notifyItemChanged(1);
								}
							}
							// Only the first plugin matching the package is handled.
							break;
						}
					}
				}
			}else {
				// For an ordinary game, "安装" clears the entry-map platform of the first apk whose
				// package matches, then redraws the row. "卸载" only redraws it.
				if ("安装".equals(packageEvent.getType())) {
					for (ApkEntity apk : gameEntity.getApk()) {
						if (apk.getPackageName().equals(packageEvent.getPackageName())) {
							if (gameEntity.getEntryMap() != null){
								gameEntity.getEntryMap().remove(apk.getPlatform());
							}
							adapter.notifyItemChanged(i);
							break;
						}
					}
				} else if ("卸载".equals(packageEvent.getType())) {
					adapter.notifyItemChanged(i);
				}
			}

		}
		// The location map is rebuilt after the loop, once any plugin removals above are done.
		adapter.initLocationMap();
	}
	
	/**
	 * If the panel is showing, this resets the view like a panel tap, but the spinner stays
	 * hidden. Otherwise, if the adapter flagged a network error, the flag is cleared, the last row
	 * is redrawn and initSlide(true) runs.
	 */
	public void onEventMainThread(EBNetworkState netWorkState){
		if (netWorkState.isNetworkConnected()) {
			if (reuse_no_connection.getVisibility() == View.VISIBLE) {
				fm_game_swipe_refresh.setRefreshing(true);
				fm_game_rv_list.setVisibility(View.VISIBLE);
				fm_game_pb_loading.setVisibility(View.GONE);
				reuse_no_connection.setVisibility(View.GONE);
				handler.postDelayed(runnable, 1000);
			}else if (adapter.isNetworkError()){
				adapter.setNetworkError(false);
				adapter.notifyItemChanged(adapter.getItemCount() - 1);
				adapter.initSlide(true);
			}
		}
	}
	
	public void onEventMainThread(EBReuse reuse) {
		// Both "Refresh" and "PlatformChanged" redraw every row.
		if ("Refresh".equals(reuse.getType()) || "PlatformChanged".equals(reuse.getType())) {
			if (adapter != null)
				adapter.notifyItemRangeChanged(0, adapter.getItemCount());
		}
	}

	/**
	 * From "MainActivity", position 0 starts auto-scroll and any other position stops it. From
	 * "GameFragment", the position is also stored, and a still-visible spinner at position 0
	 * triggers initSlide(true).
	 */
	public void onEventMainThread(EBUISwitch uiSwitch){
		if ("MainActivity".equals(uiSwitch.getFrom())){
			if (uiSwitch.getPosition() == 0){
				adapter.startAutoScroll();
			}else {
				adapter.stopAutoScroll();
			}
		}else if ("GameFragment".equals(uiSwitch.getFrom())){
			currentItem = uiSwitch.getPosition();
			if (uiSwitch.getPosition() == 0){
				adapter.startAutoScroll();
				if (fm_game_pb_loading.getVisibility() == View.VISIBLE)
					adapter.initSlide(true);
			}else {
				adapter.stopAutoScroll();
			}
		}
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(runnable, 1000);
	}
	
	/**
	 * Replaces the adapter object outright, and every handler here reads the field, so they all
	 * use the new one from then on.
	 */
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			adapter = new Game1FragmentAdapter(Game1Fragment.this, fm_game_swipe_refresh);
			fm_game_rv_list.setAdapter(adapter);
			adapter.initSlide(true);
		}
	};
	
	@Override
	public void onResume() {
		// After an earlier pause, each subject game and each plugin reloads its entry map from
		// DownloadManager by game name. This happens before the full redraw.
		if (isEverpause) {
			for (SubjectEntity subjectEntity : adapter.getSubjectList()){
				for (GameEntity gameEntity : subjectEntity.getData()){
					gameEntity.setEntryMap(DownloadManager.getInstance(getActivity())
							.getEntryMap(gameEntity.getName()));
				}
			}
			for (GameEntity gameEntity : adapter.getPluginList()){
				gameEntity.setEntryMap(DownloadManager.getInstance(getActivity())
						.getEntryMap(gameEntity.getName()));
			}
			adapter.notifyDataSetChanged();
		}
		super.onResume();
		// Paired with removeObserver in onPause, so download changes reach the list only while it
		// is resumed.
		DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
		if (currentItem == 0) adapter.startAutoScroll();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		DownloadManager.getInstance(getActivity()).removeObserver(dataWatcher);
		if (currentItem == 0) adapter.stopAutoScroll();
	}
	
	private DataWatcher dataWatcher = new DataWatcher() {
		
		@Override
		public void onDataChanged(DownloadEntity downloadEntity) {
			// Changes are ignored while a refresh is pending, since runnable is about to replace
			// the adapter.
			if (fm_game_swipe_refresh.isRefreshing()) return;

			ArrayList<Integer> locationList = (ArrayList<Integer>) adapter.getLocationMap().
					get(downloadEntity.getPackageName());
			if (locationList == null || locationList.size() == 0) return;
			for (int location : locationList){
				GameEntity gameEntity = adapter.getGameEntityByLocation(location);
				if (gameEntity != null) {
					// processDate updates the game at each position listed for the download's
					// package.
					DownloadItemUtils.processDate(getActivity(), gameEntity, downloadEntity,
							adapter, location);
				}
			}
		}
	}; 
}
