/*
 * Shows a paged list of GameEntity items for the user id from the "user_id" argument and keeps its
 * UserGameAdapter in step with downloads and package changes. A DownloadManager listener forwards
 * every download change to the adapter while the fragment is resumed, since it is registered in
 * onResume and removed in onPause. Two EventBus handlers on the main thread forward delete
 * statuses and install or uninstall events. When the list is empty on the signed-in user's own
 * page, showEmpty opens a dialog listing installed and finished-download games to mark.
 */
package personalhome.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.analytics.DialogHelper;
import app.community.answer.InstalledGameDialog;
import app.data.GameInstallCache;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadListener;
import app.download4.DownloadManager;
import app.route.ReportConstants;
import app.tracking.ExtensionsKt;
import account.UserSession;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import mygame.PlayedGameViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

import eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页游戏列表 Fragment
 */
public class UserPlayedGameFragment extends BaseListFragment<GameEntity, PlayedGameViewModel> {
    @NonNull
    public String userId = "";
    /**
     * Created on the first getAdapter call and reused; the event handlers skip their work while it
     * is still null.
     */
    @Nullable
    public UserGameAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NonNull EBDownloadStatus status) {
        // Only the delete status reaches the adapter; every other download status is ignored here.
        if ("delete".equals(status.getStatus())) {
            final UserGameAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.onDownloadStatus(status);
            }
        }
    }

    @Nullable
    public InstalledGameDialog guideDialog;
    @NonNull
    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDataChanged(@NonNull DownloadEntity downloadEntity) {
            final UserGameAdapter adapter = UserPlayedGameFragment.this.adapter;
            if (adapter != null) {
                adapter.onDownloadProgress(downloadEntity);
            }

            // Comparing from the literal means a missing unzip_status entry simply gives false.
            if ("FAILURE".equals(downloadEntity.getMeta().get("unzip_status"))) {
                UserPlayedGameFragment.this.showUnzipFailure(downloadEntity);
            }
        }
    };

    @NonNull
    @Override
    public UserGameAdapter getAdapter() {
        UserGameAdapter adapter = this.adapter;
        if (adapter == null) {
            Context context = this.requireContext();
            adapter = new UserGameAdapter(context, (PlayedGameViewModel) this.mListViewModel);
            this.adapter = adapter;
        }

        return adapter;
    }

    @NonNull
    @Override
    public PlayedGameViewModel createViewModel() {
        // Scoped to this fragment and built from the current userId, which onCreate sets before
        // calling super.
        return ViewModelProviders.of(this, new PlayedGameViewModel.Factory(this.userId, false, 2, null)).get(PlayedGameViewModel.class);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Candidates start from the cached installs passed through filterInstalled and
        // deduplicate; finished downloads are then appended without further deduplication.
        final ArrayList<GameInstall> gameInstallList = GameInstallCache.deduplicate(GameInstallCache.filterInstalled(GameInstallCache.getInstalls()));
        // 已下载完成的任务也加入待标记列表
        for (DownloadEntity entity : DownloadManager.getManager().getFinishedTasks()) {
            final String id = entity.getGameId();
            final String packageName = entity.getPackageName();
            final String name = entity.getName();
            final String icon = entity.getIcon();
            // Only id, package name, name and icon come from the download; the other fields get
            // fixed empty, zero or false values.
            gameInstallList.add(new GameInstall(id, packageName, name, icon, null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 65520, null));
        }

        String markedKey = ReportConstants.SP_MARK_INSTALLED_GAME_USER_HOME;
        boolean isMarked = SharedPrefsHelper.getBooleanOrDefault(markedKey, false);
        // The dialog needs all three: the page belongs to the signed-in user, the marked flag is
        // still false, and there is at least one candidate. For example, another user's empty page
        // never shows it, even with games installed.
        if (this.userId.equals(UserSession.getInstance().getUserId()) && !isMarked && !gameInstallList.isEmpty()) {
            Context context = this.requireContext();
            this.guideDialog = new InstalledGameDialog(context, gameInstallList, "个人主页详情", "标记玩过弹窗");
            this.guideDialog.show();

            InstalledGameDialog dialog = this.guideDialog;
            if (dialog != null) {
                // Confirming only switches the fragment to its loading state; the lambda returns
                // Unit because the callback is a Kotlin function type.
                dialog.setOnConfirm(() -> {
                    UserPlayedGameFragment.this.showLoading();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Shows the permission dialog at most once per call, for the first adapter key that contains
     * the package name, matched case-sensitively, and whose position currently has a view.
     */
    public final void showUnzipFailure(@NonNull DownloadEntity downloadEntity) {
        UserGameAdapter adapter = this.adapter;
        if (adapter != null) {
            Map indexByKey = adapter.getIndexByKey();
            if (indexByKey != null) {
                Iterator iterator = indexByKey.entrySet().iterator();

                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    Map.Entry entry = (Map.Entry) iterator.next();
                    CharSequence key = (CharSequence) entry.getKey();
                    String packageName = downloadEntity.getPackageName();
                    // findViewByPosition returns null for positions without a laid-out view, so
                    // games scrolled off screen do not raise the dialog.
                    if (StringsKt.contains(key, packageName, false)
                            && this.layoutManager.findViewByPosition(((Number) entry.getValue()).intValue()) != null) {
                        DialogHelper.showPermissionDialog(this.requireContext(), downloadEntity);
                        return;
                    }
                } while (true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        // Missing arguments or a missing key both end in an empty userId.
        String argUserId = args != null ? args.getString("user_id", "") : null;
        this.userId = argUserId != null ? argUserId : "";
        // userId is set before super.onCreate so that createViewModel, which reads it, sees the
        // argument value.
        super.onCreate(savedInstanceState);
        if (this.recyclerView != null) {
            this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        if (this.recyclerView != null) {
            Context context = this.requireContext();
            this.recyclerView.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NonNull EBPackage busFour) {
        // Only install or uninstall events reach the adapter.
        if (busFour.isInstalledOrUninstalled()) {
            UserGameAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.u();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here keeps the manager from calling into a paused fragment; onResume
        // registers the same listener again.
        DownloadManager.getManager().unregisterCallback(this.downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager.getManager().registerCallback(this.downloadListener);
    }

    @Nullable
    @Override
    public Void createItemDecoration() {
        return null;
    }
}
