/*
 * Supplies the "my played games" list screen on top of PlayedGameFragment: getAdapter builds and
 * caches one adapter plus its exposure listener, and createItemDecoration picks a divider whose
 * bottom space depends on whether usage stats access is granted. When a result with request code
 * 233 arrives on API 22 or higher, the divider is rebuilt, the adapter refreshed and the grant
 * state saved to preferences. onChanged merges installed games with finished downloads and may
 * offer a dialog to mark played games, whose confirm reloads the list.
 */
package com.gh.gamecenter.mygame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import usage.UsageStatsHelper;

import core.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.route.ReportConstants;

import utils.PreferenceHelper;

import app.community.answer.InstalledGameDialog;

import app.data.GameInstallCache;

import app.download4.DownloadManager;

import com.gh.download.DownloadEntity;

public final class MyPlayedGameFragment extends PlayedGameFragment {

    @NotNull
    @Override
    public ListAdapter<GameEntity> getAdapter() {
        // The adapter is created on the first call only and stored through setMAdapter, so later
        // calls return that same instance; the exposure listener is made at the same moment and
        // bound to it.
        PlayedGameAdapter adapter = getMAdapter();
        if (adapter == null) {
            Context context = requireContext();
            PlayedGameViewModel viewModel = this.viewModel;
            adapter = new PlayedGameAdapter(context, viewModel, true);
            setMAdapter(adapter);
            setExposureListener(new ExposureListener(this, adapter));
        }
        return adapter;
    }

    @NotNull
    public final RecyclerView.ItemDecoration createDividerDecoration(boolean needBottomSpace) {
        // Only needBottomSpace varies between calls; the other arguments are fixed. The decoration
        // is also kept in the itemDecoration field as well as being returned.
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(requireContext(), false, needBottomSpace, true, false, false, false, 96, null);
        Drawable drawable = ExtensionsKt.getDrawableByIdWithContext(R.drawable.divider_my_game, requireContext());
        // Throws if the divider drawable cannot be resolved, so a null drawable is never set.
        Intrinsics.checkNotNull(drawable);
        itemDecoration.setDrawable(drawable);
        this.itemDecoration = itemDecoration;
        return itemDecoration;
    }

    @NotNull
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Below API 22 this is always false. On API 22 or higher it is true only while usage stats
        // access is not granted, for example API 30 without the grant gives true.
        boolean needBottomSpace = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && (!UsageStatsHelper.isUsageStatsGranted());
        return createDividerDecoration(needBottomSpace);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or an older API level, gets only the superclass handling.
        if (requestCode == 233 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Assumes the divider sits at index 0, and replaces it only when some decoration
            // exists, so a list with none stays undecorated.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(createItemDecoration());
            }
            PlayedGameAdapter adapter = getMAdapter();
            if (adapter != null) {
                adapter.refresh();
            }
            // Saves the grant state as it stands after this result, not a fixed value.
            PreferenceHelper.putBoolean("usage_status_sp_key", UsageStatsHelper.isUsageStatsGranted());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重置应用使用情况状态（前两个参数取默认值）
        ThreadUtils.postTask(ResetUsageStatsAction.INSTANCE);

        contentView.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, requireContext()));
    }

    @Override
    public void onChanged(@Nullable List<GameEntity> list) {
        super.onChanged(list);
        // The result is copied into a new ArrayList so that finished downloads can be appended
        // below.
        ArrayList<GameInstall> installedList = new ArrayList<>(GameInstallCache.filterInstalled(GameInstallCache.getDedupedInstalls()));
        List<DownloadEntity> completedList = DownloadManager.getManager().getFinishedTasks();
        Intrinsics.checkNotNull(completedList);
        for (DownloadEntity completedDownload : completedList) {
            // Each finished download becomes an entry carrying only game id, package name, name
            // and icon, with every other field empty or zero. It is appended without matching
            // against the installed entries.
            GameInstall gameInstall = new GameInstall(completedDownload.getGameId(), completedDownload.getPackageName(), completedDownload.getName(), completedDownload.getIcon(), null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 8176, null);
            installedList.add(gameInstall);
        }
        boolean isMarkInstalledGame = PreferenceHelper.getBoolean(ReportConstants.SP_MARK_INSTALLED_GAME_MY_GAME, false);
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        // A missing activity, a missing intent or an absent extra all count as index 0.
        int index = intent != null ? intent.getIntExtra("PAGE_INDEX", 0) : 0;
        // All four conditions must hold. For example, page 0 with the flag unset, a null or empty
        // played list and two installed entries shows the dialog, while any played game suppresses
        // it.
        if (index == 0 && !isMarkInstalledGame && (list == null || list.isEmpty()) && !installedList.isEmpty()) {
            InstalledGameDialog dialog = new InstalledGameDialog(requireContext(), installedList, "我的主页_新", "我的游戏-标记玩过弹窗");
            dialog.show();
            // The confirm handler is attached after show() and reloads the list through
            // refreshData.
            dialog.setOnConfirm(() -> {
                refreshData();
                return Unit.INSTANCE;
            });
        }
    }
}
