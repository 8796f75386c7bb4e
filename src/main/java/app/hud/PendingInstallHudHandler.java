/*
 * Decides, as one link in a priority chain, whether to show a HUD saying a finished ordinary
 * download is waiting to be installed. tryHandle gathers done tasks from DownloadManager through
 * getPendingTasks and picks the one with the latest end time. It passes that task to showHud,
 * which either shows the HUD through HudHelper with two tracking callbacks or calls
 * removeAndNotify. The third callback given to HudHelper also just calls removeAndNotify.
 */
package app.hud;

import android.app.Activity;

import app.utils.ActivityStack;

import app.analytics.GameRouter;
import app.download4.DownloadManager;
import app.floating.GlobalPriorityChainHelper;
import app.floating.PriorityChainHandler;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;

/**
 * 待安装状态HUD处理器
 * 当存在状态为done的普通下载任务时触发，提示有待安装的游戏
 */
public final class PendingInstallHudHandler extends PriorityChainHandler {
    public PendingInstallHudHandler(int priority) {
        super(priority);
        setState(2);
    }

    @Override
    public boolean tryHandle() {
        List<DownloadEntity> pendingTasks = getPendingTasks();

        // With no candidate, it leaves the chain through removeAndNotify but still reports true,
        // unlike the false that showHud returns when a candidate cannot be shown.
        if (pendingTasks.isEmpty()) {
            removeAndNotify();
            return true;
        }

        // 按结束时间升序排序后取最后一个
        DownloadEntity latestPendingEntity = pendingTasks.stream()
                .sorted(new EndTimeComparator<>())
                .reduce((first, second) -> second)
                .orElse(null);

        // Sorting ascending and keeping the last element yields the latest end time. For example,
        // ends 100, 300, 200 sort to 100, 200, 300 and the entity ending at 300 is chosen. Because
        // sorted is stable, equal ends resolve to the later one in getAllTasks order.
        return showHud(latestPendingEntity);
    }

    /**
     * Keeps only tasks with status done that are not smooth-play, silent-update or simulator
     * downloads and have no linked simulator game. An empty task list yields an empty result.
     */
    private List<DownloadEntity> getPendingTasks() {
        Iterable<DownloadEntity> downloadEntities = DownloadManager.getManager()
                .getAllTasks();

        List<DownloadEntity> pendingTasks = new ArrayList<>();
        for (DownloadEntity entity : downloadEntities) {
            if (entity.getStatus() == DownloadStatus.done &&
                    !app.tracking.ExtensionsKt.isSmoothGame(entity) &&
                    !com.gh.gamecenter.common.utils.ExtensionsKt.isSilentUpdate(entity) &&
                    !com.gh.gamecenter.common.utils.ExtensionsKt.isSimulatorDownload(entity) &&
                    !app.tracking.ExtensionsKt.hasSimulatorGame(entity)) {
                pendingTasks.add(entity);
            }
        }
        return pendingTasks;
    }

    /**
     * 显示HUD
     * @param latestPendingEntity 待安装的最新下载实体
     */
    private boolean showHud(DownloadEntity latestPendingEntity) {
        // Read once and captured by both click lambdas, so the download manager opens from the
        // activity that was on top when the HUD was shown.
        Activity topActivity = ActivityStack.getTopActivity();
        // The HUD is skipped for one fixed game id and when the top activity is not eligible. Any
        // of these failures removes the handler and returns false.
        if (latestPendingEntity != null &&
                !Objects.equals(latestPendingEntity.getGameId(), "5ae4462c2924bc7936438d07") &&
                GlobalPriorityChainHelper.INSTANCE.isActivityEligible(topActivity)) {
            String icon = latestPendingEntity.getIcon();
            HudHelper.INSTANCE.showHud(
                    topActivity,
                    icon == null ? "" : icon,
                    topActivity.getString(R.string.hud_has_pending_install_game),
                    topActivity.getString(R.string.hud_head_to_download_manager),
                    () -> {
                        DownloadTracker.INSTANCE.trackRestartSourceClick(latestPendingEntity, "重启APP");
                        return Unit.INSTANCE;
                    },
                    () -> {
                        // Records the installation prompt click with source "重启APP" before
                        // navigating, then opens the download manager with source "HUD".
                        DownloadTracker.INSTANCE.trackRestartClick(latestPendingEntity, "重启APP");
                        GameRouter.openDownloadManager(topActivity, "HUD");
                        return Unit.INSTANCE;
                    },
                    new PendingHudRefreshCallback()
            );
            return true;
        } else {
            removeAndNotify();
            return false;
        }
    }

    private final class PendingHudRefreshCallback implements Function0<Unit> {
        @Override
        public Unit invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        private void refresh() {
            removeAndNotify();
        }
    }

    private static final class EndTimeComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t1) {
            // Kotlin compareValues orders a null end before any non-null one, so an entry without
            // an end time is never picked over one that has it.
            return ComparisonsKt.compareValues(((DownloadEntity) t).getEnd(), ((DownloadEntity) t1).getEnd());
        }
    }
}
