/*
 * List fragment for a user's played games. createViewModel builds the view model for the user id
 * in the arguments, or for the signed-in user. getAdapter lazily creates the adapter together with
 * the exposure listener, and onViewCreated attaches that listener to the list. While resumed,
 * download changes go to the adapter. EventBus events for login, deleted downloads and package
 * installs show loading, remove items or redraw the list.
 */
package mygame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import account.UserSession;

import app.download4.DownloadManager;
import app.exposure.ExposureListener;
import app.paging.BaseListAdapter;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayedGameFragment extends BaseListFragment<GameEntity, PlayedGameViewModel> {
   @Nullable
   public PlayedGameAdapter adapter;
   public PlayedGameViewModel mViewModel;
   @Nullable
   public ExposureListener itemDecoration;
   @NotNull
   public final DataWatcher downloadListener = new DataWatcher() {
      @Override
      public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
         PlayedGameAdapter playedGameAdapter = PlayedGameFragment.this.getPlayedGameAdapter();
         if (playedGameAdapter != null) {
            playedGameAdapter.updateItem(downloadEntity);
         }

      }
   };

   @Override
   @NotNull
   public BaseListAdapter<GameEntity> getAdapter() {
      // The adapter and exposure listener are created together on the first call and reused
      // afterwards, which ties the listener to this adapter.
      PlayedGameAdapter playedGameAdapter = this.adapter;
      if (playedGameAdapter == null) {
         Context context = this.requireContext();
         PlayedGameViewModel viewModel = this.getViewModel();
         playedGameAdapter = new PlayedGameAdapter(context, viewModel, false);
         this.adapter = playedGameAdapter;
         this.itemDecoration = new ExposureListener(this, playedGameAdapter);
      }

      return playedGameAdapter;
   }

   @Nullable
   public final PlayedGameAdapter getPlayedGameAdapter() {
      return this.adapter;
   }

   @Nullable
   public final ExposureListener getItemDecoration() {
      return this.itemDecoration;
   }

   @NotNull
   public final PlayedGameViewModel getViewModel() {
      // Throws UninitializedPropertyAccessException if called before createViewModel has set
      // mViewModel, so the return of null is never reached.
      PlayedGameViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         return viewModel;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      return null;
   }

   @Override
   @NotNull
   public PlayedGameViewModel createViewModel() {
      Bundle arguments = this.getArguments();
      String userId;
      // Falls back to the signed-in user when no user id is passed in
      if (arguments == null || (userId = arguments.getString("user_id")) == null) {
         userId = UserSession.getInstance().getUserId();
      }
      // Throws NullPointerException if neither the arguments nor the session supply a user id.
      Intrinsics.checkNotNull(userId);
      // ViewModelProviders returns any existing instance for this fragment, so the factory and its
      // user id only take effect on first creation.
      this.setViewModel(ViewModelProviders.of(this, new PlayedGameViewModel.Factory(userId)).get(PlayedGameViewModel.class));
      return this.getViewModel();
   }

   public final void setAdapter(@Nullable PlayedGameAdapter adapter) {
      this.adapter = adapter;
   }

   public final void setItemDecoration(@Nullable ExposureListener itemDecoration) {
      this.itemDecoration = itemDecoration;
   }

   @Override
   public void onDestroyView() {
      // The adapter is released before the base class tears down the view.
      PlayedGameAdapter playedGameAdapter = this.adapter;
      if (playedGameAdapter != null) {
         playedGameAdapter.release();
      }

      super.onDestroyView();
   }

   public final void setViewModel(@NotNull PlayedGameViewModel viewModel) {
      this.mViewModel = viewModel;
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventMainThread(@NotNull EBReuse changed) {
      // A login event shows the loading state again. Other reuse event types are ignored.
      if (Intrinsics.areEqual("login_tag", changed.getType())) {
         this.showLoading();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      // Pairs with onResume, so download updates reach the adapter only while the fragment is
      // resumed.
      DownloadManager.getManager().unregisterCallback(this.downloadListener);
   }

   @Override
   public void onResume() {
      super.onResume();
      DownloadManager.getManager().registerCallback(this.downloadListener);
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      RecyclerView recyclerView = this.recyclerView;
      ExposureListener exposureListener = this.itemDecoration;
      // Throws NullPointerException unless getAdapter, or setItemDecoration, has already set
      // itemDecoration.
      Intrinsics.checkNotNull(exposureListener);
      recyclerView.addOnScrollListener(exposureListener);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventMainThread(@NotNull EBDownloadStatus status) {
      // Only a "delete" download status removes rows. Other statuses are ignored here.
      if (Intrinsics.areEqual("delete", status.getStatus())) {
         PlayedGameAdapter playedGameAdapter = this.adapter;
         if (playedGameAdapter != null) {
            playedGameAdapter.removeByStatus(status);
         }
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventMainThread(@NotNull EBPackage busFour) {
      // Any install or uninstall redraws every row, since the affected item is not located.
      if (busFour.isInstalledOrUninstalled()) {
         RecyclerView.Adapter listAdapter = this.adapter;
         if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
         }
      }

   }
}
