/*
 * Shows the games a user has played, using a PlayedGameViewModel built for the "user_id" argument
 * and an adapter created once on first request. While the fragment is resumed, a download listener
 * passes each download change to the adapter and opens an unzip-failure dialog when the failing
 * game's row is on screen. Event-bus handlers remove a platform when a download is deleted and
 * redraw the rows after any install or uninstall. When the list comes back empty for the signed-in
 * user's own page, and a stored preference flag is not already true, a dialog offers installed and
 * downloading games to mark as played, and confirming it refreshes the list.
 */
package com.gh.gamecenter.personalhome.home.game;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.baselist.BaseListViewModel;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.mygame.PlayedGameViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.download4.DownloadManager;

import utils.PreferenceHelper;

import app.community.answer.InstalledGameDialog;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.text.StringsKt;

import account.UserSession;

import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;

import app.packagefilter.PackageRepository;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.functions.Function0;

import app.route.ReportConstants;

public class UserPlayedGameFragment extends ListFragment<GameEntity, PlayedGameViewModel> {
    @Nullable
    public InstalledGameDialog markPlayedDialog;

    @Nullable
    public UserPlayedGameAdapter adapter;
    @NotNull
    public String userId = "";

    @NotNull
    public final DataWatcher downloadListener = new DataWatcher() {
        @Override
        public void onDataChanged(@NotNull DownloadEntity downloadEntity) {
            Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
            UserPlayedGameAdapter userPlayedGameAdapter = adapter;
            if (userPlayedGameAdapter != null) {
                userPlayedGameAdapter.addDownloadPlatform(downloadEntity);
            }
            // The unzip status sits in the entity's meta map; a missing key or any value other
            // than "FAILURE" skips the dialog.
            if (Intrinsics.areEqual(downloadEntity.getMeta().get("unzip_status"), "FAILURE")) {
                showUnzipFailure(downloadEntity);
            }
        }
    };

    // Reloads the list once the mark-played dialog reports back
    private static final class MarkDialogCallback extends Lambda<Unit> implements Function0<Unit> {
        public final UserPlayedGameFragment fragment;

        MarkDialogCallback(UserPlayedGameFragment userPlayedGameFragment) {
            super(0);
            this.fragment = userPlayedGameFragment;
        }

        @Override
        public Unit invoke() {
            reloadList();
            return Unit.INSTANCE;
        }

        public final void reloadList() {
            this.fragment.onRefresh();
        }
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null leaves the rows without dividers.
        return null;
    }

    @Override
    @NotNull
    public UserPlayedGameAdapter getAdapter() {
        // Returns the existing adapter so every caller, including the download and event handlers,
        // works on the same instance.
        UserPlayedGameAdapter userPlayedGameAdapter = adapter;
        if (userPlayedGameAdapter != null) {
            return userPlayedGameAdapter;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        PlayedGameViewModel baseListViewModel = this.viewModel;
        // The view model must already exist at this point; if it is null, this check throws
        // instead of building an adapter without data.
        Intrinsics.checkNotNullExpressionValue(baseListViewModel, "mListViewModel");
        UserPlayedGameAdapter userPlayedGameAdapter2 = new UserPlayedGameAdapter(context, (PlayedGameViewModel) baseListViewModel);
        this.adapter = userPlayedGameAdapter2;
        return userPlayedGameAdapter2;
    }

    @Override
    @NotNull
    public PlayedGameViewModel createViewModel() {
        // ViewModelProviders keeps one instance per fragment owner, so later calls get the view
        // model that was first built for the same userId.
        return (PlayedGameViewModel) ViewModelProviders.of(this, new PlayedGameViewModel.Factory(userId, false, 2, null)).get(PlayedGameViewModel.class);
    }

    public final void showUnzipFailure(@NotNull DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");
        UserPlayedGameAdapter userPlayedGameAdapter = adapter;
        if (userPlayedGameAdapter != null) {
            Map<String, Integer> keyIndexMap = userPlayedGameAdapter.getKeyIndexMap();
            if (keyIndexMap == null) {
                return;
            }
            // Keys are compared to the package name as substrings, case-sensitively, and values
            // are adapter positions; for example, package "a.b" matches key "a.b.c", but the
            // dialog appears only if that position has a laid-out view.
            Iterator<Map.Entry<String, Integer>> iterator = keyIndexMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> entry = iterator.next();
                String key = entry.getKey();
                String packageName = downloadEntity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                // Only show the dialog when the matching item is currently on screen
                if (StringsKt.contains(key, packageName, false) && layoutManager.findViewByPosition(((Number) entry.getValue()).intValue()) != null) {
                    DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity);
                    // Stopping at the first match means one failed entity opens at most one
                    // dialog.
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        String id;
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing key both fall back to an empty user id.
        if (arguments == null || (id = arguments.getString("user_id", "")) == null) {
            id = "";
        }
        // Assigned before super.onCreate so that createViewModel, whenever the base class calls
        // it, sees the argument value rather than the empty default.
        this.userId = id;
        super.onCreate(bundle);
        ViewGroup viewGroup = this.recyclerView;
        if (viewGroup != null) {
            // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect on the list.
            viewGroup.setOverScrollMode(2);
        }
        ViewGroup viewGroup2 = this.recyclerView;
        if (viewGroup2 != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            viewGroup2.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBDownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only a "delete" status changes the rows; every other status is ignored here.
        if (Intrinsics.areEqual("delete", status.getStatus())) {
            UserPlayedGameAdapter userPlayedGameAdapter = adapter;
            if (userPlayedGameAdapter != null) {
                userPlayedGameAdapter.removeDownloadedPlatform(status);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getManager().unregisterCallback(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(downloadListener);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Copies the installed list into a new ArrayList so that adding the download tasks below
        // leaves the repository's own list unchanged.
        ArrayList<GameInstall> installedGames = new ArrayList<>(PackageRepository.INSTANCE.getGameInstalled());
        Iterable<DownloadEntity> downloadEntities = DownloadManager.getManager().getAllTasks();
        Intrinsics.checkNotNull(downloadEntities);
        for (DownloadEntity downloadEntity : downloadEntities) {
            String gameId = downloadEntity.getGameId();
            String packageName = downloadEntity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            // Each download task becomes a GameInstall that carries only its game id, package
            // name, name and icon; the other fields keep their defaults.
            installedGames.add(new GameInstall(gameId, packageName, downloadEntity.getName(), downloadEntity.getIcon(), null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 65520, null));
        }
        String SP_MARK_INSTALLED_GAME_USER_HOME = ReportConstants.SP_MARK_INSTALLED_GAME_USER_HOME;
        Intrinsics.checkNotNullExpressionValue(SP_MARK_INSTALLED_GAME_USER_HOME, "SP_MARK_INSTALLED_GAME_USER_HOME");
        boolean alreadyMarked = PreferenceHelper.getBoolean(SP_MARK_INSTALLED_GAME_USER_HOME, false);
        // The dialog is offered only on the signed-in user's own page, only while the stored flag
        // is false, and only if there is at least one game to list.
        if (!Intrinsics.areEqual(this.userId, UserSession.getInstance().getUserId()) || alreadyMarked || installedGames.isEmpty()) {
            return;
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        InstalledGameDialog markInstalledDialog = new InstalledGameDialog(context, installedGames, "个人主页详情", "标记玩过弹窗");
        this.markPlayedDialog = markInstalledDialog;
        markInstalledDialog.show();
        InstalledGameDialog markInstalledDialog2 = this.markPlayedDialog;
        if (markInstalledDialog2 != null) {
            // Confirming the dialog calls MarkDialogCallback, which refreshes the list through
            // onRefresh.
            markInstalledDialog2.setOnConfirm(new MarkDialogCallback(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        Intrinsics.checkNotNullParameter(busFour, "busFour");
        // Every row is redrawn rather than only the affected one, because the event does not say
        // which row changed.
        if (busFour.isInstalledOrUninstalled()) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
