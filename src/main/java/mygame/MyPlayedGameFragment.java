/*
 * Customises the played-games list fragment with item dividers that reflect usage-access
 * permission, a lazily created adapter with exposure tracking, and a refresh after a
 * request-code-233 result. It also offers to mark installed games as played when the list loads
 * empty. onCreate posts a usage-stats update and paints the root view with the surface colour.
 * onDataLoaded merges installed games from GameInstallCache with finished download tasks before
 * deciding whether to show the dialog. The decoration built here is also stored in
 * mItemDecoration, and onActivityResult swaps it out at index 0.
 */
package mygame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;

import config.Constants;

import decoration.MyGameDividerDecoration;

import app.community.answer.InstalledGameDialog;

import app.download4.DownloadManager;

import com.gh.download.DownloadEntity;

import app.exposure.ExposureListener;

import app.tracking.ExtensionsKt;

import app.data.GameInstallCache;

import java.util.ArrayList;
import java.util.List;

import app.paging.BaseListAdapter;

import app.utils.SharedPrefsHelper;

import core.ThreadUtils;

import usage.UsageStatsHelper;

import kotlin.Unit;

public final class MyPlayedGameFragment extends PlayedGameFragment {

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // needUsagePermission is true only on API 22 or higher while usage access is not granted.
        // Below API 22 it is always false.
        return buildItemDecoration(Build.VERSION.SDK_INT >= 22 && !UsageStatsHelper.isUsageStatsGranted());
    }

    public final RecyclerView.ItemDecoration buildItemDecoration(boolean needUsagePermission) {
        Context contextRequireContext = requireContext();
        // Among these positional arguments only the third varies per call, carrying
        // needUsagePermission. The rest are fixed.
        MyGameDividerDecoration myGameDividerDecoration = new MyGameDividerDecoration(contextRequireContext, false, needUsagePermission, true, false, false, false, 96, null);
        int drawableRes = R.drawable.divider_my_game;
        Context contextRequireContext2 = requireContext();
        Drawable drawable = ExtensionsKt.getDrawableWithContext(drawableRes, contextRequireContext2);
        myGameDividerDecoration.setDrawable(drawable);
        this.mItemDecoration = myGameDividerDecoration;
        return myGameDividerDecoration;
    }

    @Override
    public BaseListAdapter<GameEntity> getAdapter() {
        // The existing adapter is reused, so repeated calls return the same instance and the
        // ExposureListener is attached only once.
        PlayedGameAdapter gameAdapter = getPlayedGameAdapter();
        if (gameAdapter != null) {
            return gameAdapter;
        }
        gameAdapter = new PlayedGameAdapter(requireContext(), getViewModel(), true);
        setAdapter(gameAdapter);
        setExposureListener(new ExposureListener(this, gameAdapter));
        return gameAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The handler acts only for request code 233, and only on API 22 or higher, the same range
        // in which createItemDecoration considers usage permission.
        if (requestCode == 233 && Build.VERSION.SDK_INT >= 22) {
            // The decoration at index 0 is swapped for a freshly built one so the divider reflects
            // the new permission state. If no decoration is attached, none is added.
            if (this.recyclerView.getItemDecorationCount() > 0) {
                this.recyclerView.removeItemDecorationAt(0);
                this.recyclerView.addItemDecoration(createItemDecoration());
            }
            PlayedGameAdapter adapter = getPlayedGameAdapter();
            if (adapter != null) {
                // The adapter is refreshed only if it has already been created, since
                // getPlayedGameAdapter may return null.
                adapter.refreshUsageState();
            }
            // The current grant state is stored under usage_status_sp_key each time the handler
            // runs.
            SharedPrefsHelper.putBoolean2("usage_status_sp_key", UsageStatsHelper.isUsageStatsGranted());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The update is handed to ThreadUtils rather than called inline in onCreate.
        ThreadUtils.postTaskWithDefaults(false, false, () -> {
            UsageStatsHelper.updateUsageStats(null, 1, null);
            return Unit.INSTANCE;
        }, 3, null);
        // rootView is used right after super.onCreate, so the parent must have set it by then.
        this.rootView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
    }

    @Override
    public void onDataLoaded(List<GameEntity> data) {
        super.onDataLoaded(data);
        ArrayList<GameInstall> installedGames = GameInstallCache.toGameInstallList(GameInstallCache.filter(GameInstallCache.load()));
        List<DownloadEntity> finishedTasks = DownloadManager.getManager().getFinishedTasks();
        for (DownloadEntity downloadEntity : finishedTasks) {
            // Each finished download is added as a GameInstall that carries only its id, package
            // name, name and icon.
            installedGames.add(new GameInstall(downloadEntity.getGameId(), downloadEntity.getPackageName(), downloadEntity.getName(), downloadEntity.getIcon(), null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 65520, null));
        }
        // When this stored flag is true, the mark-as-played dialog is never offered.
        boolean booleanOrDefault = SharedPrefsHelper.getBooleanOrDefault(Constants.SP_MARK_INSTALLED_GAME_MY_GAME, false);
        Activity activity = getActivity();
        Intent intent;
        int pageIndex;
        // pageIndex comes from the host activity's PAGE_INDEX extra. It falls back to 0 when there
        // is no activity or intent, and the dialog is offered only on page 0.
        if (activity != null && (intent = activity.getIntent()) != null) {
            pageIndex = intent.getIntExtra("PAGE_INDEX", 0);
        } else {
            pageIndex = 0;
        }
        // Offer to mark installed games as played while the played list is still empty
        if (pageIndex == 0 && !booleanOrDefault && (data == null || data.isEmpty()) && !installedGames.isEmpty()) {
            Context contextRequireContext = requireContext();
            InstalledGameDialog installedGameDialog = new InstalledGameDialog(contextRequireContext, installedGames, "我的光环_新", "我的游戏-标记玩过弹窗");
            installedGameDialog.show();
            // Confirming only switches this fragment to its loading state. The dialog itself
            // already holds the installed list.
            installedGameDialog.setOnConfirm(() -> {
                showLoading();
                return Unit.INSTANCE;
            });
        }
    }
}
