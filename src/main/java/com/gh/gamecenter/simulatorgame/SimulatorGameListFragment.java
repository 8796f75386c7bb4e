/*
 * Shows the games for one simulator type in a list that stays empty until the first resume, then
 * refreshes single rows as their downloads change. onCreate sets mSimulatorEntity from the
 * arguments before calling super.onCreate, and createViewModel reads that entity's type when it
 * builds the list view model. While the fragment is resumed, a download listener uses the view
 * model's index map to find the list positions for a changed download and redraws those rows. An
 * empty result is reported to an activity-scoped view model, and showContent sends that view
 * model's pending notify once.
 */
package com.gh.gamecenter.simulatorgame;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentSimulatorGameListBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.fenrovio.assistant.HaloApp;

import entity.IndexedGame;

import helper.AdManager;
import helper.AnalyticsTracker;
import app.analytics.GameRouter;

import app.paging.LoadType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;

import manager.DownloadManager;
import core.AppExecutors;

/**
 * The adapter and binding are created by getAdapter and createCustomView and stay null until those
 * run, so the other methods check them for null before use.
 */
public final class SimulatorGameListFragment extends ListFragment<GameEntity, SimulatorGameListViewModel> {
    public SimulatorEntity mSimulatorEntity;
    public SimulatorGameViewModel mSimulatorGameViewModel;
    /**
     * Set as soon as onResume schedules the delayed first load, so later resumes don't schedule it
     * again.
     */
    public boolean hasLoaded;

    public FragmentSimulatorGameListBinding binding;

    public SimulatorGameListAdapter adapter;

    /**
     * Registered in onResume and removed in onPause, so rows are only redrawn for download events
     * while the fragment is resumed.
     */
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            String packageName = downloadEntity.getPackageName();
            // Each match carries the 1-based list position stored in the view model's index map.
            List findEntities = SimulatorGameListFragment.this.findEntities(packageName);
            Iterator iterator = findEntities.iterator();
            while (iterator.hasNext()) {
                IndexedGame indexedGame = (IndexedGame) iterator.next();
                // A match whose game name differs from the download's name skips the entry-map
                // update, but its row is still redrawn below.
                if (indexedGame.getGame() != null && Objects.equals(indexedGame.getGame().getName(), downloadEntity.getName())) {
                    // Storing the download under its platform lets the row show that platform's
                    // state when it is rebound.
                    indexedGame.getGame().getEntryMap().put(downloadEntity.getPlatform(), downloadEntity);
                }
                RecyclerView.Adapter adapter = SimulatorGameListFragment.this.adapter;
                if (adapter != null) {
                    // Adapter position 1 holds entity-list item 0 (see getFirstItemView), so the
                    // 1-based stored position is used here without adjustment.
                    adapter.notifyItemChanged(indexedGame.getPosition());
                }
            }
        }

        @Override
        public void onDataInit(DownloadEntity downloadEntity) {
            // The initial download state goes through the same matching and refresh as a change.
            onDataChanged(downloadEntity);
        }
    };

    public final View getFirstItemView() {
        // Position 1 rather than 0 holds the first game row, and the result is null when that row
        // isn't laid out.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(1);
        if (findViewHolderForAdapterPosition != null) {
            return findViewHolderForAdapterPosition.itemView;
        }
        return null;
    }

    public static final void onAdClick(SettingsEntity.AD ad, SimulatorGameListFragment simulatorGameListFragment, View view) {
        ad.getTitle();
        AnalyticsTracker.logSimulatorGameAdClick();
        Context requireContext = simulatorGameListFragment.requireContext();
        GameRouter.openLink(requireContext, ad.getLink(), "(模拟器游戏-广告位)", "");
    }

    /**
     * Runs the delayed load; onResume sets hasLoaded when it schedules it.
     */
    public static final void onDelayedResume(SimulatorGameListFragment simulatorGameListFragment) {
        simulatorGameListFragment.viewModel.loadData(LoadType.NORMAL);
        simulatorGameListFragment.hasLoaded = true;
    }

    // Finds the listed games whose index key contains the given package name
    public final List<IndexedGame> findEntities(String packageName) {
        ArrayList<IndexedGame> arrayList = new ArrayList<>();
        HashMap<String, Integer> indexMap = ((SimulatorGameListViewModel) this.viewModel).getIndexMap();
        for (String key : indexMap.keySet()) {
            GameEntity gameEntity = null;
            // Keys are package names joined with the position, so this is a substring match; for
            // example, the key "a.bs.e2" matches both "a.b" and "s.e".
            if (key.contains(packageName)) {
                Integer num = indexMap.get(key);
                int intValue = num.intValue();
                ListAdapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    List entityList = listAdapter.getEntityList();
                    if (entityList != null) {
                        // Stored positions start at 1, so position 3 reads entity-list index 2;
                        // keys with no adapter, list or entity add nothing to the result.
                        gameEntity = (GameEntity) ExtensionsKt.getListItemSafely(entityList, intValue - 1);
                    }
                }
                if (gameEntity != null) {
                    arrayList.add(new IndexedGame(gameEntity, intValue, 0, 4, null));
                }
            }
        }
        return arrayList;
    }

    @Override
    public RelativeLayout createCustomView() {
        // The binding is kept so that onCreate can attach the ad click, which it does only if the
        // binding is already non-null at that point.
        FragmentSimulatorGameListBinding newBinding = FragmentSimulatorGameListBinding.inflate(getLayoutInflater());
        this.binding = newBinding;
        RelativeLayout root = newBinding.getRoot();
        return root;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null means no divider is added between rows.
        return null;
    }

    @Override
    public SimulatorGameListAdapter getAdapter() {
        // The adapter is created once and reused, with the simulator entity that onCreate read
        // from the arguments.
        SimulatorGameListAdapter simulatorGameListAdapter = this.adapter;
        if (simulatorGameListAdapter == null) {
            Context requireContext = requireContext();
            SimulatorEntity simulatorEntity = this.mSimulatorEntity;
            simulatorGameListAdapter = new SimulatorGameListAdapter(requireContext, simulatorEntity, this);
            this.adapter = simulatorGameListAdapter;
        }
        return simulatorGameListAdapter;
    }

    @Override
    public boolean isInitialLoadEnabled() {
        // The first load comes from the delayed task that onResume schedules.
        return false;
    }

    @Override
    public void onChanged(List<GameEntity> list) {
        super.onChanged(list);
        // A null list and an empty list both count as empty, and this fragment's simulator type is
        // passed along with the report.
        if (list == null || list.isEmpty()) {
            SimulatorGameViewModel simulatorGameViewModel = this.mSimulatorGameViewModel;
            SimulatorEntity simulatorEntity = this.mSimulatorEntity;
            simulatorGameViewModel.onListEmpty(simulatorEntity.getType());
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        SimulatorGameViewModel simulatorGameViewModel = this.mSimulatorGameViewModel;
        // The flag is cleared after posting, so one request produces one notify rather than one
        // for every showContent call.
        if (simulatorGameViewModel.getNeedNotify()) {
            this.mSimulatorGameViewModel.getNotifyLiveData().postValue(Boolean.TRUE);
            this.mSimulatorGameViewModel.setNeedNotify(false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            SimulatorEntity simulatorEntity = (SimulatorEntity) arguments.getParcelable("simulator");
            // When the argument is missing, a default entity is used so that later getType calls
            // have an object to read.
            if (simulatorEntity == null) {
                simulatorEntity = new SimulatorEntity(null, false, null, null, null, null, null, 127, null);
            }
            this.mSimulatorEntity = simulatorEntity;
        }
        super.onCreate(bundle);
        // Activity-scoped view model; an empty key means the default key
        this.mSimulatorGameViewModel = "".length() == 0
                ? ViewModelProviders.of(requireActivity(), null).get(SimulatorGameViewModel.class)
                : ViewModelProviders.of(requireActivity(), null).get("", SimulatorGameViewModel.class);
        FragmentSimulatorGameListBinding fragmentSimulatorGameListBinding = this.binding;
        if (fragmentSimulatorGameListBinding != null) {
            // A click on the container goes to onAdClick, which logs the click and opens the ad's
            // link.
            SettingsEntity.AD ad = AdManager.adConfigs.findAd("simulator_game");
            if (ad != null) {
                fragmentSimulatorGameListBinding.adContainer.setOnClickListener(view -> onAdClick(ad, this, view));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addObserver in onResume.
        DownloadManager.getInstance().removeObserver(this.downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume schedules the load, 200 ms later on the main executor.
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            AppExecutors.mainExecutor().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SimulatorGameListFragment.onDelayedResume(SimulatorGameListFragment.this);
                }
            }, 200L);
        }
        DownloadManager.getInstance().addObserver(this.downloadListener);
        SimulatorGameListAdapter simulatorGameListAdapter = this.adapter;
        boolean launchPending = false;
        // If the adapter has flagged a pending launch, the list is reloaded on return and the flag
        // is cleared so the reload happens once.
        if (simulatorGameListAdapter != null && simulatorGameListAdapter.isLaunchPending()) {
            launchPending = true;
        }
        if (launchPending) {
            reload();
            SimulatorGameListAdapter simulatorGameListAdapter2 = this.adapter;
            if (simulatorGameListAdapter2 != null) {
                simulatorGameListAdapter2.setLaunchPending(false);
            }
        }
    }

    /**
     * Only closes the adapter's popup; the adapter itself is kept.
     */
    public final void clearAdapter() {
        SimulatorGameListAdapter simulatorGameListAdapter = this.adapter;
        if (simulatorGameListAdapter != null) {
            simulatorGameListAdapter.dismissPopWindow();
        }
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public SimulatorGameListViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        SimulatorEntity simulatorEntity = this.mSimulatorEntity;
        String type = simulatorEntity.getType();
        // Scoped to this fragment, unlike the activity-scoped SimulatorGameViewModel, and the
        // factory passes in the simulator type used for the type filter and the offline query.
        return ViewModelProviders.of(this, new SimulatorGameListViewModel.Factory(application, type))
                .get(SimulatorGameListViewModel.class);
    }
}
