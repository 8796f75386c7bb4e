/*
 * Shows a swipe-to-refresh list of subject games backed by a Game2FragmentAdapter, following the
 * same pattern as Game1Fragment but without plugins or auto-scroll. A load error shows a toast and
 * swaps the list for the no-connection panel. A refresh, a panel tap or a regained connection
 * posts runnable, which builds a new adapter with true, while onCreate passes false. Download and
 * package events update rows found through the adapter's location map by package name. The
 * DataWatcher is registered only between onResume and onPause.
 */
package com.gh.gamecenter.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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

public class Game2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
	
	private SwipeRefreshLayout fm_game_swipe_refresh;
	private RecyclerView fm_game_rv_list;
	private ProgressBarCircularIndeterminate fm_game_pb_loading;
	private LinearLayout reuse_no_connection;
	
	private Game2FragmentAdapter adapter;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.fragment_game);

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
		fm_game_swipe_refresh.setOnRefreshListener(this);
		fm_game_rv_list.setHasFixedSize(true);
		fm_game_rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Built with false here, while runnable passes true.
		adapter = new Game2FragmentAdapter(this, false);
		fm_game_rv_list.setAdapter(adapter);
	}

	@Override
	public void loadDone() {
		if (fm_game_swipe_refresh != null && fm_game_swipe_refresh.isRefreshing())
			fm_game_swipe_refresh.setRefreshing(false);
		if (fm_game_pb_loading != null && fm_game_pb_loading.getVisibility() == View.VISIBLE)
			fm_game_pb_loading.setVisibility(View.GONE);
	}

	@Override
	public void loadError() {
		// Unlike Game1Fragment, a failure also ends the refresh indicator and hides the spinner
		// before the panel is shown.
		Toast.makeText(getActivity(), "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
		if (fm_game_swipe_refresh != null && fm_game_swipe_refresh.isRefreshing())
			fm_game_swipe_refresh.setRefreshing(false);
		if (fm_game_pb_loading != null && fm_game_pb_loading.getVisibility() == View.VISIBLE)
			fm_game_pb_loading.setVisibility(View.GONE);
		fm_game_rv_list.setVisibility(View.GONE);
		reuse_no_connection.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(runnable, 1000);
	}
	
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// Replaces the adapter outright; the handlers below read the field, so they switch to
			// this one.
			adapter = new Game2FragmentAdapter(Game2Fragment.this, true);
			fm_game_rv_list.setAdapter(adapter);
		}
	};

	public void onEventMainThread(EBDownloadStatus status){
		// Removes the platform's record from DownloadManager under the event's name. It then drops
		// that platform from each listed game's entry map and redraws the row, even when the map
		// is null.
		if ("delete".equals(status.getStatus())) {
			DownloadManager.getInstance(getActivity()).removePlatform(status.getName(), status.getPlatform());
			ArrayList<Integer> locationList = (ArrayList<Integer>) adapter.getLocationMap().
					get(status.getPackageName());
			if (locationList == null || locationList.size() == 0) return;
			for (int location : locationList){
				GameEntity gameEntity = adapter.getGameEntityByLocation(location);
				if (gameEntity != null && gameEntity.getEntryMap() != null) {
					gameEntity.getEntryMap().remove(status.getPlatform());
				}
				adapter.notifyItemChanged(location);
			}
		}
	}

	public void onEventMainThread(EBReuse reuse) {
		// Only "Refresh" redraws every row here; "PlatformChanged" is ignored.
		if ("Refresh".equals(reuse.getType())) {
			if (adapter != null)
				adapter.notifyItemRangeChanged(0, adapter.getItemCount());
		}
	}

	/**
	 * Unlike Game1Fragment, the location map is not rebuilt here, because no rows are removed.
	 */
	public void onEventMainThread(EBPackage packageEvent) {
		ArrayList<Integer> arrayList = (ArrayList<Integer>) adapter.getLocationMap().
				get(packageEvent.getPackageName());
		if (arrayList == null) return;

		for (int i : arrayList) {
			GameEntity gameEntity = adapter.getGameEntityByLocation(i);

			if (gameEntity == null) continue;

			// "安装" clears the entry-map platform of the first apk whose package matches, then
			// redraws the row. "卸载" only redraws it.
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

	public void onEventMainThread(EBNetworkState netWorkState){
		// The reset runs only when connected and the panel is showing; the spinner stays hidden
		// while runnable is pending.
		if (netWorkState.isNetworkConnected() && reuse_no_connection.getVisibility() == View.VISIBLE) {
			fm_game_swipe_refresh.setRefreshing(true);
			fm_game_rv_list.setVisibility(View.VISIBLE);
			fm_game_pb_loading.setVisibility(View.GONE);
			reuse_no_connection.setVisibility(View.GONE);
			handler.postDelayed(runnable, 1000);
		}
	}

	public void onEventMainThread(EBUISwitch uiSwitch){
		if ("GameFragment".equals(uiSwitch.getFrom())){
			// The subject list starts loading when this tab, position 1, is reached while the
			// spinner still shows.
			if (uiSwitch.getPosition() == 1 && fm_game_pb_loading.getVisibility() == View.VISIBLE)
				adapter.initSubjectList();
		}
	}
	
	@Override
	public void onResume() {
		// After an earlier pause, each subject game reloads its entry map from DownloadManager by
		// game name before the full redraw.
		if (isEverpause) {
			for (SubjectEntity subjectEntity : adapter.getSubectList()){
				for (GameEntity gameEntity : subjectEntity.getData()){
					gameEntity.setEntryMap(DownloadManager.getInstance(getActivity())
							.getEntryMap(gameEntity.getName()));
				}
			}
			adapter.notifyDataSetChanged();
		}
		super.onResume();
		// Paired with removeObserver in onPause, so download changes reach the list only while it
		// is resumed.
		DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		DownloadManager.getInstance(getActivity()).removeObserver(dataWatcher);
	}
	
	DataWatcher dataWatcher = new DataWatcher() {
		
		@Override
		public void onDataChanged(DownloadEntity downloadEntity) {
			// Changes are ignored while a refresh is pending, since the adapter is about to be
			// replaced.
			if (fm_game_swipe_refresh.isRefreshing()) return;

			ArrayList<Integer> locationList = (ArrayList<Integer>) adapter.getLocationMap().
					get(downloadEntity.getPackageName());
			if (locationList == null || locationList.size() == 0) return;
			for (int location : locationList){
				GameEntity gameEntity = adapter.getGameEntityByLocation(location);
				if (gameEntity != null) {
					// processDate updates the game at each position listed for the download's
					// package.
					DownloadItemUtils.processDate(getActivity(), gameEntity, downloadEntity, adapter, location);
				}
			}
		}
	};
}
