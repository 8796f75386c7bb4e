/*
 * Shows the game list for one simulator, read from the "simulator" fragment argument, and keeps
 * each row's download state current while the screen is visible. onCreate stores the simulator and
 * gets a SimulatorGameViewModel scoped to the activity. createViewModel passes the simulator's
 * type into the list view model factory. The first onResume schedules one delayed load, and
 * download events reach rows through the list view model's index map. An empty or null result asks
 * the shared view model to remove this simulator's type.
 */
package app.simulator;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.databinding.FragmentSimulatorGameListBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.fenrovio.assistant.HaloApp;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import app.download4.DownloadManager;

import core.AppExecutors;

import game.GameAndPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BaseListAdapter;
import app.paging.LoadType;

import app.analytics.EventLogUtils;
import helper.AnalyticsTracker;
import app.analytics.GameRouter;
import app.analytics.GameTrackUtils;

/**
 * The adapter is built lazily by getAdapter and reused. The binding is set by createContentView.
 */
public final class SimulatorGameListFragment extends BaseListFragment<GameEntity, SimulatorGameListViewModel> {
   /**
    * Assigned in onCreate only when arguments exist. createViewModel and onChanged call getType on
    * it, so it must be set before either runs.
    */
   public SimulatorEntity mSimulatorEntity;
   @Nullable
   public SimulatorGameListAdapter mAdapter;
   /**
    * Becomes true once a load has been scheduled or run, so later resumes do not queue another
    * refresh.
    */
   public boolean mhasRefreshed;
   public SimulatorGameViewModel mSimulatorGameViewModel;
   @Nullable
   public FragmentSimulatorGameListBinding binding;
   @NotNull
   public final DataWatcher downloadListener = new DataWatcher() {
      @Override
      public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
         String packageName = downloadEntity.getPackageName();
         for (GameAndPosition item : getItemsForPackage(packageName)) {
            // The entry is stored under its platform only when the game name equals the download
            // name. The row is still notified when the names differ.
            if (item.getGame() != null && Objects.equals(item.getGame().getName(), downloadEntity.getName())) {
               item.getGame().getEntryMap().put(downloadEntity.getPlatform(), downloadEntity);
            }
            RecyclerView.Adapter adapter = SimulatorGameListFragment.this.mAdapter;
            if (adapter != null) {
               adapter.notifyItemChanged(item.getPosition());
            }
         }
      }

      @Override
      public void onDataInit(@NotNull DownloadEntity downloadEntity) {
         // An initial download state is applied exactly like a change.
         onDataChanged(downloadEntity);
      }
   };

   /**
    * Logs the click, then opens the ad's link with a fixed source label and an empty extra
    * argument.
    */
   public static final void onAdClick(SettingsEntity.AD ad, SimulatorGameListFragment fragment, View view) {
      ad.getTitle();
      AnalyticsTracker.logSimulatorAdClick();
      Context context = fragment.requireContext();
      GameRouter.openLink(context, ad.toLinkEntity(), "(模拟器游戏-广告位)", "");
   }

   /**
    * Called from the delayed post in onResume; sets mhasRefreshed again after starting a normal
    * load.
    */
   public static final void refreshList(SimulatorGameListFragment fragment) {
      fragment.viewModel.loadData(LoadType.NORMAL);
      fragment.mhasRefreshed = true;
   }

   @Override
   public void onChanged(@Nullable List<GameEntity> data) {
      super.onChanged(data);
      // A null or empty page removes this simulator's type from the shared view model.
      if (data == null || data.isEmpty()) {
         mSimulatorGameViewModel.removeSimulatorByPackage(mSimulatorEntity.getType());
      }
   }

   @Override
   public void showContent() {
      super.showContent();
      // The first-load flag lives in the activity-scoped view model. Only the first showContent
      // across fragments sharing it posts the empty state, then the flag is cleared.
      if (mSimulatorGameViewModel.getFirstLoad()) {
         mSimulatorGameViewModel.getEmptyState().postValue(Boolean.TRUE);
         mSimulatorGameViewModel.setFirstLoad(false);
      }
   }

   @Nullable
   public final View getHeaderView() {
      // Adapter position 1 is treated as the header. This returns null when that holder is not
      // currently laid out.
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(1);
      return holder != null ? holder.itemView : null;
   }

   /**
    * Matching is a case-sensitive substring test on the index keys. Package "com.x" matches both
    * keys "com.x" and "com.x.pro". HashMap iteration leaves the result order unspecified.
    */
   public final List<GameAndPosition> getItemsForPackage(String packageName) {
      ArrayList<GameAndPosition> result = new ArrayList<>();
      HashMap<String, Integer> indexMap = ((SimulatorGameListViewModel) viewModel).getIndexMap();
      for (String key : indexMap.keySet()) {
         GameEntity game = null;
         if (StringsKt.contains(key, packageName, false)) {
            // getOrNull yields null for an out-of-range index, so keys pointing past the loaded
            // data are skipped. For example, position 1 reads data index 0.
            int position = indexMap.get(key);
            BaseListAdapter adapter = mAdapter;
            if (adapter != null) {
               List data = adapter.getItems();
               if (data != null) {
                  // Positions in the index map are shifted by one against the adapter data
                  game = (GameEntity) CollectionsKt.getOrNull(data, position - 1);
               }
            }
            if (game != null) {
               result.add(new GameAndPosition(game, position, 0, 4, null));
            }
         }
      }
      return result;
   }

   @Override
   @NotNull
   public RelativeLayout createContentView() {
      // The binding is kept so onCreate can attach the ad click listener. While it is null, no
      // listener is attached.
      RelativeLayout root = (binding = FragmentSimulatorGameListBinding.inflate(getLayoutInflater())).getRoot();
      return root;
   }

   @Override
   @NotNull
   public SimulatorGameListAdapter getAdapter() {
      SimulatorGameListAdapter adapter = mAdapter;
      if (adapter == null) {
         // requireContext throws if the fragment is not attached, so the first call must come
         // after attach.
         Context context = requireContext();
         adapter = new SimulatorGameListAdapter(context, mSimulatorEntity, this);
         mAdapter = adapter;
      }
      return adapter;
   }

   @Override
   @NotNull
   public SimulatorGameListViewModel createViewModel() {
      Application application = HaloApp.getInstance().getApplication();
      String type = mSimulatorEntity.getType();
      // Scoped to this fragment and keyed by the simulator type. An existing instance is returned
      // on recreation, and the factory is used only when none exists.
      return ViewModelProviders.of(this, new SimulatorGameListViewModel.Factory(application, type)).get(SimulatorGameListViewModel.class);
   }

   public final void refreshAdapter() {
      SimulatorGameListAdapter adapter = mAdapter;
      if (adapter != null) {
         // Only the adapter's option window is closed; the list data is left untouched.
         adapter.closeOptionWindow();
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      Bundle arguments = getArguments();
      if (arguments != null) {
         SimulatorEntity simulator = (SimulatorEntity) arguments.getParcelable("simulator");
         if (simulator == null) {
            // A missing parcelable still gives mSimulatorEntity a value, so later getType calls
            // have an object to use.
            simulator = new SimulatorEntity(null, null, null, null, null, null, null, 127, null);
         }
         mSimulatorEntity = simulator;
      }
      super.onCreate(savedInstanceState);
      // Activity scope shares this instance with other fragments of the same activity, including
      // its first-load and empty-state values.
      mSimulatorGameViewModel = (SimulatorGameViewModel) ("".length() == 0
              ? ViewModelProviders.of(requireActivity(), null).get(SimulatorGameViewModel.class)
              : ViewModelProviders.of(requireActivity(), null).get("", SimulatorGameViewModel.class));
      FragmentSimulatorGameListBinding currentBinding = binding;
      if (currentBinding != null) {
         // The click listener is attached only when both the binding and an ad for the
         // "simulator_game" location exist.
         SettingsEntity.AD ad = GameTrackUtils.INSTANCE.findAdByLocationIterative("simulator_game");
         if (ad != null) {
            currentBinding.simulatorGameLayout.setOnClickListener(view -> onAdClick(ad, this, view));
         }
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pairs with the registration in onResume, so the watcher is not left registered while
      // paused.
      DownloadManager.getManager().unregisterCallback(downloadListener);
   }

   @Override
   public void onResume() {
      super.onResume();
      if (!mhasRefreshed) {
         // The first resume loads data after 200 ms. Later resumes do not reload because
         // mhasRefreshed is set when the load is scheduled.
         mhasRefreshed = true;
         AppExecutors.mainExecutor().postDelayed(() -> refreshList(this), 200L);
      }
      DownloadManager.getManager().registerCallback(downloadListener);
      SimulatorGameListAdapter adapter = mAdapter;
      // A pending launch shows the loading state once and clears the flag, so the next resume
      // skips it.
      if (adapter != null && adapter.getPendingLaunch()) {
         showLoading();
         SimulatorGameListAdapter pendingAdapter = mAdapter;
         if (pendingAdapter != null) {
            pendingAdapter.setPendingLaunch(false);
         }
      }
   }

   @Override
   public boolean isAutoRefresh() {
      // Loading is started by the delayed refreshList call in onResume instead.
      return false;
   }

   @Override
   public int getLayoutRes() {
      return 0;
   }

   @Override
   @Nullable
   public RecyclerView.ItemDecoration createItemDecoration() {
      return null;
   }
}
