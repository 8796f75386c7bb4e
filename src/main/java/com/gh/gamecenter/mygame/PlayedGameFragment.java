/*
 * Shows a paged list of played games for a user, taken from the "user_id" argument or else the
 * signed-in session, and keeps its rows in step with download and install changes. createViewModel
 * builds the view model, and getAdapter then builds the adapter and its exposure listener together
 * from it. The download watcher is registered on resume and removed on pause, so adapter progress
 * updates arrive only while the fragment is visible. Event-bus handlers refresh on login, forward
 * deletions and rebind the list after installs or uninstalls.
 */
package com.gh.gamecenter.mygame;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import account.UserSession;

import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import org.greenrobot.eventbus.Subscribe;

import app.download4.DownloadManager;

@SourceDebugExtension("SMAP\nPlayedGameFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PlayedGameFragment.kt\ncom/gh/gamecenter/mygame/PlayedGameFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,94:1\n127#2:95\n*S KotlinDebug\n*F\n+ 1 PlayedGameFragment.kt\ncom/gh/gamecenter/mygame/PlayedGameFragment\n*L\n54#1:95\n*E\n")
public class PlayedGameFragment extends ListFragment<GameEntity, PlayedGameViewModel> {
    @Nullable
    public PlayedGameAdapter mAdapter;

    @Nullable
    public ExposureListener mExposureListener;
    public PlayedGameViewModel mViewModel;
    @NotNull
    public final DataWatcher mDownloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            PlayedGameAdapter adapter = PlayedGameFragment.this.getMAdapter();
            if (adapter != null) {
                adapter.onDownloadUpdate(downloadEntity);
            }
        }
    };

    @Override
    @NotNull
    public ListAdapter<GameEntity> getAdapter() {
        // The adapter and exposure listener are created once, in the same step, so a non-null
        // adapter always has its listener. Building it reads getMViewModel, which throws unless
        // createViewModel has already set the view model.
        if (mAdapter == null) {
            mAdapter = new PlayedGameAdapter(requireContext(), getMViewModel(), false);
            mExposureListener = new ExposureListener(this, mAdapter);
        }
        return mAdapter;
    }

    @Nullable
    public final PlayedGameAdapter getMAdapter() {
        return mAdapter;
    }

    @Nullable
    public final ExposureListener getExposureListener() {
        return mExposureListener;
    }

    @NotNull
    public final PlayedGameViewModel getMViewModel() {
        // Throws instead of returning null when the view model has not yet been set.
        if (mViewModel != null) {
            return mViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setMAdapter(@Nullable PlayedGameAdapter adapter) {
        this.mAdapter = adapter;
    }

    public final void setExposureListener(@Nullable ExposureListener exposureListener) {
        this.mExposureListener = exposureListener;
    }

    public final void setMViewModel(@NotNull PlayedGameViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.mViewModel = viewModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse changed) {
        Intrinsics.checkNotNullParameter(changed, "changed");
        // Only the login event reloads the list, so the rows follow the account that just signed
        // in; other reuse events are ignored.
        if (Intrinsics.areEqual("login_tag", changed.getType())) {
            refreshData();
        }
    }

    @Override
    @NotNull
    public PlayedGameViewModel createViewModel() {
        // The "user_id" argument wins; with no arguments or no such key the session user is used,
        // and if both are null the check below throws.
        String user = getArguments() == null ? null : getArguments().getString("user_id");
        if (user == null) {
            user = UserSession.getInstance().getUserId();
        }
        Intrinsics.checkNotNull(user);
        // The factory is always given personal = false, so every list in this fragment is shown
        // read-only, with package lists cleared by the view model.
        setMViewModel(ViewModelProviders.of(this, new PlayedGameViewModel.Factory(user, false)).get(PlayedGameViewModel.class));
        return getMViewModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(mDownloadListener);
    }

    @Override
    public void onRefresh() {
        if (mAdapter != null) {
            // Cached positions are cleared before the reload so they cannot point at rows of the
            // previous data.
            mAdapter.clearPositionCache();
        }
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(mDownloadListener);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The lazy load has made the list and run getAdapter, which creates the exposure listener.
        Intrinsics.checkNotNull(mExposureListener);
        // Exposure tracking begins only after lazy loading, so rows scrolled before then are not
        // reported.
        recyclerView.addOnScrollListener(mExposureListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only "delete" statuses reach the adapter; other download statuses are handled through
        // the watcher.
        if (Intrinsics.areEqual("delete", status.getStatus())) {
            final PlayedGameAdapter adapter = mAdapter;
            if (adapter != null) {
                adapter.onDownloadStatusEvent(status);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        if (busFour.isInstalledOrUninstalled()) {
            if (mAdapter != null) {
                // An install or uninstall can change any row's button state, so the whole list is
                // rebound.
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
