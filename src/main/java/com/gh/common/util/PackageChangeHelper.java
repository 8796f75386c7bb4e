/*
 * Turns package install, uninstall and update events into analytics reports, install-state
 * refreshes and EventBus broadcasts. Changes that cannot be confirmed at once are recorded in the
 * shared pending map through markPackagePending or markPackageUninstalling. On each resume of the
 * observed lifecycle, processPendingPackages compares every entry with the package's current
 * version. It then sends the matching notifications, drops settled entries and, for entries still
 * backed by a download task, shows a HUD that points to the download manager. The isActive flag is
 * set on create and cleared on stop, and it gates the accelerator expiration reminder that is
 * checked after each resume.
 */
package com.gh.common.util;

import app.packagefilter.PackageRepository;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import brataza.BrataZaHelper;

import analytics.InstallStateManager;
import com.gh.common.util.PackageHelper;
import app.analytics.PackageUtils;

import app.data.GameInstallCache;

import app.download4.DownloadManager;
import app.download4.InstallEventHandler;

import com.gh.download.DownloadEntity;

import app.hud.HudHelper;

import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import app.utils.ActivityStack;

import app.bridge2.DialogService;

import accelerator2.AcceleratorDataHolder;

import com.therouter.TheRouter;
import account.UserSession;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PackageChangeHelper implements DefaultLifecycleObserver {

    @NotNull
    public static final String TAG = "PackageChangeHelper";
    public static final PackageChangeHelper INSTANCE = new PackageChangeHelper();

    /**
     * Keeps the pending-install HUD to a single showing. It is set when the HUD is shown and reset
     * whenever markPackagePending records a package.
     */
    public static boolean isPendingDialogShown;

    /**
     * These codes are stored in PendingPackage.state, and the is* helpers compare against the same
     * literal values 1, 2 and 3.
     */
    public static final int STATE_NOT_INSTALLED = 1;
    public static final int STATE_UNINSTALLING = 2;
    public static final int STATE_INSTALLED = 3;

    private PackageChangeHelper() {
    }

    /**
     * Keyed by package name, so marking the same package again replaces its earlier entry.
     */
    @NotNull
    public static HashMap<String, PendingPackage> pendingPackages = new HashMap<>();

    /**
     * True from onCreate until onStop. onResume never sets it back, and the expiration reminder
     * runs only while it is false.
     */
    public static boolean isActive = true;

    // region PendingPackage 数据类
    public static final class PendingPackage {
        @NotNull
        public final String packageName;
        /**
         * The shown callers always set this to 1, 2 or 3.
         */
        public final int state;
        /**
         * Holds the version name at the time of marking. It is empty for not-installed and
         * uninstalling entries.
         */
        @NotNull
        public final String version;
        /**
         * Compared with the package's current ID during processing; an empty value turns that
         * comparison off.
         */
        @NotNull
        public final String ghId;

        public PendingPackage(@NotNull String packageName, int state, @NotNull String version, @NotNull String ghId) {
            this.packageName = packageName;
            this.state = state;
            this.version = version;
            this.ghId = ghId;
        }

        /**
         * Default-argument constructor: when bit 8 is set in mask, ghId becomes an empty string,
         * which is why callers can pass null together with mask 8.
         */
        public PendingPackage(String packageName, int state, String version, String ghId, int mask, DefaultConstructorMarker marker) {
            this(packageName, state, version, (mask & 8) != 0 ? "" : ghId);
        }

        @NotNull
        public final String getGhId() {
            return this.ghId;
        }

        @NotNull
        public final String getPackageName() {
            return this.packageName;
        }

        public final int getState() {
            return this.state;
        }

        @NotNull
        public final String getVersion() {
            return this.version;
        }

        public final boolean isNotInstalled() {
            return this.state == 1;
        }

        public final boolean isUninstalling() {
            return this.state == 2;
        }

        public final boolean isInstalled() {
            return this.state == 3;
        }
    }
    // endregion

    // region 包事件处理
    public static void handlePackageInstalled$default(PackageChangeHelper packageChangeHelper, String packageName, GameEntity gameEntity, int mask, Object marker) {
        // Bit 2 set in mask means gameEntity was omitted, so it defaults to null.
        if ((mask & 2) != 0) {
            gameEntity = null;
        }
        packageChangeHelper.handlePackageInstalled(packageName, gameEntity);
    }

    public final void handlePackageInstalled(@NotNull String packageName, @Nullable GameEntity gameEntity) {
        // Mask 4 leaves report at its default of true, so install analytics are sent.
        notifyPackageInstalled$default(this, packageName, gameEntity, false, 4, null);
    }

    public final void markPackagePending(@NotNull String packageName) {
        // A cached install means the package is already present. It is then recorded as installed,
        // with its current version and ID, so a later change can be detected; otherwise it is
        // recorded as not installed.
        GameInstall gameInstall = GameInstallCache.findInstallByPackage(packageName);
        if (gameInstall == null) {
            isPendingDialogShown = false;
            pendingPackages.put(packageName, new PendingPackage(packageName, 1, "", null, 8, null));
        } else {
            // Both a null ID and a null toString result fall back to an empty string.
            Object ghIdValue = PackageUtils.getGhId(packageName);
            String ghId;
            if (ghIdValue == null || (ghId = ghIdValue.toString()) == null) {
                ghId = "";
            }
            isPendingDialogShown = false;
            pendingPackages.put(packageName, new PendingPackage(packageName, 3, gameInstall.getVersionName(), ghId));
        }
    }

    public final void handlePackageUninstalled(@NotNull String packageName) {
        // Mask 2 defaults report to true.
        notifyPackageUninstalled$default(this, packageName, false, 2, null);
    }

    public final void markPackageUninstalling(@NotNull String packageName) {
        // Unlike markPackagePending, this leaves isPendingDialogShown as it is.
        pendingPackages.put(packageName, new PendingPackage(packageName, 2, "", null, 8, null));
    }

    public static void handlePackageUpdated$default(PackageChangeHelper packageChangeHelper, String packageName, GameEntity gameEntity, int mask, Object marker) {
        if ((mask & 2) != 0) {
            gameEntity = null;
        }
        packageChangeHelper.handlePackageUpdated(packageName, gameEntity);
    }

    public final void handlePackageUpdated(@NotNull String packageName, @Nullable GameEntity gameEntity) {
        // An update is reported as an uninstall followed by an install, both with reporting on, so
        // listeners receive two events in that order.
        notifyPackageUninstalled$default(this, packageName, false, 2, null);
        notifyPackageInstalled$default(this, packageName, gameEntity, false, 4, null);
    }

    public final void processPendingPackages() {
        // Settled entries are gathered here and removed after the loop, because removing from the
        // map while iterating its values would throw ConcurrentModificationException.
        ArrayList finished = new ArrayList();
        ArrayList waiting = new ArrayList();
        for (PendingPackage pendingPackage : pendingPackages.values()) {
            String packageName = pendingPackage.getPackageName();
            String version = pendingPackage.getVersion();
            String ghId = pendingPackage.getGhId();
            String packageVersionName = PackageUtils.getPackageVersionName(packageName);
            // A null version name means the package is not currently installed.
            boolean installed = packageVersionName != null;
            if (pendingPackage.isNotInstalled()) {
                if (installed) {
                    finished.add(pendingPackage);
                    PackageRepository repository = PackageRepository.INSTANCE;
                    // The package is registered in the repository and whitelisted before the
                    // install notification. Mask 4 makes the repository call use its default for
                    // the omitted argument.
                    PackageRepository.addInstalledPackageDefault(repository, repository.getFilterManager(), packageName, null, 4, null);
                    PackageHelper.INSTANCE.setWhitelisted(packageName, true);
                    // Mask 6 defaults both gameEntity, to null, and report, to true.
                    notifyPackageInstalled$default(this, packageName, null, false, 6, null);
                } else if (DownloadManager.getManager().getTaskById(packageName) == null) {
                    finished.add(pendingPackage);
                } else {
                    waiting.add(packageName);
                }
            } else if (pendingPackage.isUninstalling() && !installed) {
                finished.add(pendingPackage);
                PackageHelper.INSTANCE.setWhitelisted(packageName, false);
                notifyPackageUninstalled$default(this, packageName, false, 2, null);
            } else if (pendingPackage.isInstalled()) {
                // 版本号或光环 ID 变化时视为已更新
                boolean changed = !Intrinsics.areEqual(packageVersionName, version)
                        || (ghId.length() > 0 && !Intrinsics.areEqual(ghId, String.valueOf(PackageUtils.getGhId(packageName))));
                // Example: a recorded "1.0" against a current "1.1" counts as changed. The same
                // version with an empty recorded ghId counts as unchanged whatever the current ID
                // is. A package that has since disappeared also counts as changed, because its
                // null version differs from the recorded one.
                if (changed) {
                    notifyPackageUninstalled$default(this, packageName, false, 2, null);
                    notifyPackageInstalled$default(this, packageName, null, false, 6, null);
                    finished.add(pendingPackage);
                } else if (DownloadManager.getManager().getTaskById(packageName) == null) {
                    finished.add(pendingPackage);
                } else {
                    waiting.add(packageName);
                }
                // This runs for every installed-state entry, whichever branch above was taken.
                PackageHelper.INSTANCE.setWhitelisted(packageName, true);
            }
        }
        Iterator it = finished.iterator();
        while (it.hasNext()) {
            PendingPackage pendingPackage = (PendingPackage) it.next();
            pendingPackages.remove(pendingPackage.getPackageName());
        }
        // Only the last waiting package is passed on. HashMap iteration order is unspecified, so
        // which package that is isn't fixed.
        if (!waiting.isEmpty()) {
            showPendingInstallDialog((String) CollectionsKt.last(waiting));
        }
    }

    public final boolean isPendingPackage(@NotNull String packageName) {
        PendingPackage pendingPackage = pendingPackages.get(packageName);
        // True only when an entry exists for the name; a missing entry yields null, which never
        // equals the given name.
        return Intrinsics.areEqual(pendingPackage != null ? pendingPackage.getPackageName() : null, packageName);
    }

    public static void notifyPackageInstalled$default(PackageChangeHelper packageChangeHelper, String packageName, GameEntity gameEntity, boolean report, int mask, Object obj) {
        // Bit 2 defaults gameEntity to null, and bit 4 defaults report to true.
        if ((mask & 2) != 0) {
            gameEntity = null;
        }
        if ((mask & 4) != 0) {
            report = true;
        }
        packageChangeHelper.notifyPackageInstalled(packageName, gameEntity, report);
    }

    public final void notifyPackageInstalled(String packageName, GameEntity gameEntity, boolean report) {
        // The download task, looked up by package name, supplies the game ID, the name and the
        // metadata. Without a task, both ID and name are empty and the reporting block is skipped.
        DownloadEntity downloadEntity = DownloadManager.getManager().getTaskById(packageName);
        String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
        if (gameId == null) {
            gameId = "";
        }
        String name = downloadEntity != null ? downloadEntity.getName() : null;
        if (name == null) {
            name = "";
        }
        // Reporting needs both the flag and a non-empty game ID.
        if (report && gameId.length() > 0) {
            EventTracker.INSTANCE.reportGameInstallComplete(gameId, name);
            boolean isDspGame = Intrinsics.areEqual(downloadEntity != null ? ExtensionsKt.getMetaValue(downloadEntity, "dsp_game") : null, "true");
            String metaValue = downloadEntity != null ? ExtensionsKt.getMetaValue(downloadEntity, "dsp_ad_id") : null;
            SensorsBridge.trackInstallGame(gameId, name, isDspGame, metaValue == null ? "" : metaValue,
                    Intrinsics.areEqual(downloadEntity != null ? ExtensionsKt.getMetaValue(downloadEntity, "is_backup_apk") : null, "true"));
            // If either DSP metadata flag is "true", the task's install_url metadata is passed to
            // BrataZaHelper.
            if (Intrinsics.areEqual(downloadEntity != null ? ExtensionsKt.getMetaValue(downloadEntity, "dsp_game") : null, "true")
                    || Intrinsics.areEqual(downloadEntity != null ? ExtensionsKt.getMetaValue(downloadEntity, "is_bounded_dsp_apk") : null, "true")) {
                BrataZaHelper.INSTANCE.report(ExtensionsKt.getMetaValue(downloadEntity, "install_url"));
            }
        }
        // The state refresh and the broadcast below happen whether or not reporting ran.
        InstallStateManager.getInstance().onPackageInstalled(packageName);
        PackageHelper.refreshInstalledPackages();
        // The event carries the version installed now, which is null if the package can't be
        // found.
        String packageVersionName = PackageUtils.getPackageVersionName(packageName);
        EBPackage eBPackage = new EBPackage("安装", packageName, packageVersionName);
        // The install handler receives the event, together with the optional game entity, before
        // EventBus subscribers do.
        InstallEventHandler.onPackageEvent(eBPackage, gameEntity);
        EventBus.getDefault().post(eBPackage);
    }

    public static void notifyPackageUninstalled$default(PackageChangeHelper packageChangeHelper, String packageName, boolean report, int mask, Object obj) {
        // Bit 2 defaults report to true.
        if ((mask & 2) != 0) {
            report = true;
        }
        packageChangeHelper.notifyPackageUninstalled(packageName, report);
    }

    public final void notifyPackageUninstalled(String packageName, boolean report) {
        String gameId;
        // The game ID and name come from the install cache, and each is empty when there is no
        // cached entry.
        GameInstall gameInstall = GameInstallCache.findInstallByPackage(packageName);
        String installId = null;
        if (gameInstall != null) {
            installId = gameInstall.getGameId();
        }
        String gameName = "";
        if (installId == null) {
            gameId = "";
        } else {
            gameId = gameInstall.getGameId();
        }
        if ((gameInstall != null ? gameInstall.getGameName() : null) != null) {
            gameName = gameInstall.getGameName();
        }
        if (report) {
            // Reports go to two separate trackers with the same ID and name.
            EventTracker.INSTANCE.reportGameUninstallComplete(gameId, gameName);
            SensorsBridge.reportUnloadGameFinish(gameId, gameName);
        }
        InstallStateManager.getInstance().onPackageUninstalled(packageName);
        PackageHelper.refreshInstalledPackages();
        // Uninstall events always carry an empty version string.
        EBPackage eBPackage = new EBPackage("卸载", packageName, "");
        // Mask 2 leaves the handler's game-entity argument at its default.
        InstallEventHandler.onPackageEvent$default(eBPackage, null, 2, null);
        EventBus.getDefault().post(eBPackage);
    }
    // endregion

    // region 加速器到期提醒
    public final void showExpirationReminderIfNeeded() {
        // The reminder needs an enabled dialog service, VIP data flagged for refresh, and isActive
        // false, meaning a stop has happened since the last create.
        DialogService dialogService = TheRouter.get(DialogService.class);
        if (dialogService != null && dialogService.isEnabled()) {
            if (AcceleratorDataHolder.Companion.getInstance().getNeedsRefresh()
                    && AcceleratorDataHolder.Companion.getInstance().getVipEntity() != null && !isActive) {
                // Fresh VIP info is fetched for the current user, with the shared reminder action
                // passed in to decide whether the dialog appears.
                dialogService.fetchVipInfo(UserSession.getInstance().getUserId(), PackageChangeHelper$ExpirationReminderAction.INSTANCE);
            }
        }
    }
    // endregion

    // region 生命周期回调
    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // Marks the owner active. Only onCreate sets this, so after onStop it stays false until
        // the next create.
        isActive = true;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Pending entries are checked again on every resume.
        if (pendingPackages.size() > 0) {
            processPendingPackages();
        }
        // Runs on every resume, after any pending entries have been processed.
        showExpirationReminderIfNeeded();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Clearing this allows the expiration reminder on later resumes.
        isActive = false;
    }
    // endregion

    // region 安装提醒弹窗
    public final void showPendingInstallDialog(String packageName) {
        // The HUD is skipped if it was already shown, if no download task exists, for one specific
        // game ID, if there is no current activity, or if the user is already on the download
        // manager screen.
        if (isPendingDialogShown) {
            return;
        }
        DownloadEntity taskById = DownloadManager.getManager().getTaskById(packageName);
        if (taskById == null) {
            return;
        }
        if (Intrinsics.areEqual(taskById.getGameId(), "5ae4462c2924bc7936438d07")) {
            return;
        }
        Activity activity = ActivityStack.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof DownloadManagerActivity) {
            return;
        }
        // Set before showing, so later calls return early until markPackagePending resets it.
        isPendingDialogShown = true;
        HudHelper hudHelper = HudHelper.INSTANCE;
        String icon = taskById.getIcon();
        // A missing icon becomes an empty string before it is handed to the HUD.
        if (icon == null) {
            icon = "";
        }
        String string = activity.getString(R.string.hud_has_pending_install_game);
        String string2 = activity.getString(R.string.hud_head_to_download_manager);
        // No dismiss callback (the last parameter's default).
        hudHelper.showHud(activity, icon, string, string2,
                new PackageChangeHelper$DownloadAction(taskById),
                new PackageChangeHelper$DownloadHudAction(activity, taskById), null);
    }
    // endregion
}
