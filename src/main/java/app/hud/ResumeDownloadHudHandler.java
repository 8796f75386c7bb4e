/*
 * Decides, as one link in a priority chain, whether to show a HUD saying downloads resumed on
 * Wi-Fi. tryHandle checks Wi-Fi through NetworkUtils2 and gathers active or interrupted tasks from
 * DownloadManager via getPauseTasks. When both are present, it picks the most recently started
 * task and shows it through HudHelper with two tracking callbacks and a callback that calls
 * removeAndNotify. Every path that shows nothing calls removeAndNotify first.
 */
package app.hud;

import android.app.Activity;

import app.utils.ActivityStack;

import app.analytics.GameRouter;
import app.download4.DownloadManager;
import app.floating.GlobalPriorityChainHelper;
import app.floating.PriorityChainHandler;
import app.tracking.NetworkUtils2;

import com.gh.gamecenter.R;
import com.fenrovio.assistant.HaloApp;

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
 * 恢复下载状态HUD处理器
 * 当网络连接为wifi且有下载任务时触发，提示用户下载已恢复
 */
public final class ResumeDownloadHudHandler extends PriorityChainHandler {
    public ResumeDownloadHudHandler(int priority) {
        super(priority);
        setState(2);
    }

    @Override
    public boolean tryHandle() {
        // Both inputs are computed up front, so the task scan runs even when Wi-Fi is off.
        boolean isWifiConnected = NetworkUtils2.isWifiConnected(HaloApp.getInstance());
        List<DownloadEntity> persistTasks = getPauseTasks();
        // Without Wi-Fi or without tasks, the method ends in removeAndNotify returning true.
        // Otherwise an ascending start-time sort keeps the last element: starts 5, 9, 7 pick the
        // entity started at 9, and equal starts go to the later task in getAllTasks order.
        if (isWifiConnected && !persistTasks.isEmpty()) {
            // 按开始时间升序排序后取最后一个
            DownloadEntity latestPendingEntity = persistTasks.stream()
                    .sorted(new StartTimeComparator<>())
                    .reduce((first, second) -> second)
                    .orElse(null);
            Activity topActivity = ActivityStack.getTopActivity();
            // Skips the fixed game id and an ineligible top activity. Such a candidate returns
            // false rather than the true of the empty case.
            if (latestPendingEntity != null &&
                    !Objects.equals(latestPendingEntity.getGameId(), "5ae4462c2924bc7936438d07") &&
                    GlobalPriorityChainHelper.INSTANCE.isActivityEligible(topActivity)) {
                String icon = latestPendingEntity.getIcon();
                // The first callback records trackResumeClick. The second opens the download
                // manager with source "HUD" before recording trackPendingClick, the reverse order
                // of the pending-install handler.
                HudHelper.INSTANCE.showHud(
                        topActivity,
                        icon == null ? "" : icon,
                        topActivity.getString(R.string.hud_wifi_download_resumed),
                        topActivity.getString(R.string.hud_head_to_download_manager),
                        () -> {
                            DownloadTracker.INSTANCE.trackResumeClick(latestPendingEntity);
                            return Unit.INSTANCE;
                        },
                        () -> {
                            GameRouter.openDownloadManager(topActivity, "HUD");
                            DownloadTracker.INSTANCE.trackPendingClick(latestPendingEntity);
                            return Unit.INSTANCE;
                        },
                        new ResumeHudRefreshCallback()
                );
                return true;
            } else {
                removeAndNotify();
                return false;
            }
        } else {
            removeAndNotify();
            return true;
        }
    }

    private List<DownloadEntity> getPauseTasks() {
        Iterable<DownloadEntity> downloadEntities = DownloadManager.getManager()
                .getAllTasks();
        List<DownloadEntity> pauseTasks = new ArrayList<>();
        for (DownloadEntity entity : downloadEntities) {
            // Downloading, paused, subscribed, timed-out and network-error tasks all count. Done
            // and any other status are excluded.
            if (entity.getStatus() == DownloadStatus.downloading ||
                    entity.getStatus() == DownloadStatus.pause ||
                    entity.getStatus() == DownloadStatus.subscribe ||
                    entity.getStatus() == DownloadStatus.timeout ||
                    entity.getStatus() == DownloadStatus.neterror) {
                pauseTasks.add(entity);
            }
        }
        return pauseTasks;
    }

    private final class ResumeHudRefreshCallback implements Function0<Unit> {

        @Override
        public Unit invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        /**
         * Calls removeAndNotify rather than running tryHandle again.
         */
        private void refresh() {
            removeAndNotify();
        }
    }

    private static final class StartTimeComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t1) {
            // Casts without checking, so every compared element must be a DownloadEntity. A null
            // start sorts first.
            return ComparisonsKt.compareValues(((DownloadEntity) t).getStart(), ((DownloadEntity) t1).getStart());
        }
    }
}
