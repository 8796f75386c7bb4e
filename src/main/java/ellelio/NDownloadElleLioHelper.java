/*
 * Picks and counts the download tasks that the download suspend window tracks, maps each task to a
 * DisplayState, and manages the draw-over-other-apps permission request. Counting and selection
 * both read the task list from DownloadManager and drop any task for which shouldSkip is true.
 * findNextDownload keeps the task that compare ranks highest, and compare ranks by
 * getDownloadPriority. The first-shown flag and source live in SharedPrefsHelper;
 * recordFirstShownSource writes only until markFirstShown sets the flag. overlayPermissionPending
 * is a process-wide static that requestOverlayPermission sets and only
 * resetOverlayPermissionPending clears.
 */
package ellelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.collections.CollectionsKt;

import app.tracking.ExtensionsKt;

import com.gh.common.util.PackageChangeHelper;

import java.util.List;

import app.data.GameInstallCache;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import app.download4.DownloadManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import app.utils.SharedPrefsHelper;

import state.DisplayState;

import kotlin.jvm.internal.Intrinsics;

public final class NDownloadElleLioHelper {

    @NotNull
    public static final String DRAW_OVERLAY_PERMISSION_WINDOW_SHOWN_KEY = "draw_overlay_permission_window_shown";
    /**
     * Ranks used by compare, higher winning: installing 3, done 2, downloading 1, none 0,
     * installed -1, so an installed package ranks below everything else.
     */
    public static final int DOWNLOAD_STATUS_DONE = 2;
    public static final int DOWNLOAD_STATUS_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATUS_INSTALLED = -1;
    public static final int DOWNLOAD_STATUS_INSTALLING = 3;
    public static final int DOWNLOAD_STATUS_NONE = 0;

    @NotNull
    public static final NDownloadElleLioHelper INSTANCE = new NDownloadElleLioHelper();

    /**
     * Shared by all callers with no locking, and lost when the process dies.
     */
    public static boolean overlayPermissionPending;

    public final int countAllDownloads(@NotNull Context context) {
        List<DownloadEntity> tasks = DownloadManager.getManager().getAllTasks();

        int count = 0;
        for (DownloadEntity dd : tasks) {
            if (!shouldSkip(context, dd)) {
                count++;
                // The count only goes negative if it wraps past Integer.MAX_VALUE, and the Kotlin
                // helper then throws instead of returning a wrong total.
                if (count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    /**
     * Same filter as countAllDownloads, but over the unfinished tasks only.
     */
    public final int countActiveDownloads(@NotNull Context context) {
        List<DownloadEntity> localDownloads =
                DownloadManager.getManager().getUnfinishedTasks();

        int count = 0;
        for (DownloadEntity e : localDownloads) {
            if (!shouldSkip(context, e)) {
                count++;
                if (count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    @Nullable
    public final DownloadEntity findNextDownload(@NotNull Context context) {
        List<DownloadEntity> data = DownloadManager.getManager().getAllTasks();

        DownloadEntity bestEntity = null;
        // The first task that is not skipped always wins, because isHigherPriority accepts
        // anything against null. A later task replaces it only when compare is strictly positive,
        // so on a full tie the task earlier in the list stays.
        for (DownloadEntity e : data) {
            boolean shouldSkip = shouldSkip(context, e);
            boolean shouldBe = isHigherPriority(e, bestEntity);
            if (!shouldSkip && shouldBe) {
                bestEntity = e;
            }
        }
        return bestEntity;
    }

    @NotNull
    public final String getFirstShownSource() {
        String result = SharedPrefsHelper.getStringOrDefault(
                "download_suspend_window_first_shown_source",
                "其他"
        );
        // Falls back to the same fixed default whether the key is missing or the helper returns
        // null.
        return result == null ? "其他" : result;
    }

    public final boolean isFirstShown() {
        return SharedPrefsHelper.getBooleanOrDefault(
                "download_suspend_window_first_shown",
                false
        );
    }

    public final boolean isHigherPriority(
            @NotNull DownloadEntity a,
            @Nullable DownloadEntity b
    ) {
        if (b == null) {
            return true;
        }

        return compare(a, b) > 0;
    }

    public final void markFirstShown() {
        SharedPrefsHelper.putBoolean2(
                "download_suspend_window_first_shown",
                true
        );
    }

    public final void recordFirstShownSource(@NotNull String source) {
        // Once markFirstShown has run, the source is frozen. Calls before that each overwrite it,
        // so the last source recorded before the mark is the one kept.
        if (isFirstShown()) {
            return;
        }

        SharedPrefsHelper.putString(
                "download_suspend_window_first_shown_source",
                source
        );
    }

    @JvmStatic
    public static final boolean canDrawOverlays(@NotNull Context context) {
        // Below API 23 the permission is granted at install, so this reports true without asking
        // Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.canDrawOverlays(context);
    }

    @JvmStatic
    public static final void markOverlayPermissionShown() {
        SharedPrefsHelper.putBoolean2(
                DRAW_OVERLAY_PERMISSION_WINDOW_SHOWN_KEY,
                true
        );
    }

    @JvmStatic
    public static final void resetOverlayPermissionPending() {
        overlayPermissionPending = false;
    }

    @JvmStatic
    public static final boolean isOverlayPermissionPending() {
        return overlayPermissionPending;
    }

    @JvmStatic
    public static final boolean wasOverlayPermissionShown() {
        return SharedPrefsHelper.getBooleanOrDefault(
                DRAW_OVERLAY_PERMISSION_WINDOW_SHOWN_KEY,
                false
        );
    }

    @JvmStatic
    public static final void requestOverlayPermission(
            @NotNull Activity activity,
            int requestCode,
            @NotNull String source
    ) {
        // Below API 23 no settings screen is opened and the pending flag stays untouched, but the
        // source is still recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayPermissionPending = true;

            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())
            );

            // The package: URI opens the permission page for this app, and the result comes back
            // to the activity under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }

        INSTANCE.recordFirstShownSource(source);
    }

    // Tasks the suspend window ignores: this app, the vspace apps, xapk files and special download kinds.
    @JvmStatic
    public static final boolean shouldSkip(
            @NotNull Context context,
            @NotNull DownloadEntity downloadEntity
    ) {
        // The extension test compares the text after the last dot of the file path, so "game.xapk"
        // is skipped and "game.apk" is not.
        return Intrinsics.areEqual(
                downloadEntity.getPackageName(),
                context.getPackageName()
        ) ||
                Intrinsics.areEqual(
                        downloadEntity.getPackageName(),
                        "com.lg.vspace"
                ) ||
                Intrinsics.areEqual(
                        downloadEntity.getPackageName(),
                        "com.lg.vspace.addon"
                ) ||

                Intrinsics.areEqual(
                        com.gh.gamecenter.common.utils.ExtensionsKt.substringAfterLastDot(
                                downloadEntity.getPath()
                        ),
                        "xapk"
                ) ||

                ExtensionsKt.isSmoothGame(downloadEntity) ||

                downloadEntity.isPluggable() ||

                ExtensionsKt.hasSimulatorGame(downloadEntity) ||

                ExtensionsKt.hasSimulatorGame(downloadEntity) ||

                ExtensionsKt.isDualDownloadLocal(downloadEntity);
    }

    @JvmStatic
    public static final int getDownloadPriority(
            @NotNull DownloadEntity downloadEntity
    ) {
        // Installed is checked first, so an installed package counts as -1 even while it is
        // downloading or pending.
        if (GameInstallCache.isInstalled(downloadEntity.getPackageName())) {
            return DOWNLOAD_STATUS_INSTALLED;
        }

        PackageChangeHelper helper = PackageChangeHelper.INSTANCE;

        String packageName = downloadEntity.getPackageName();

        boolean isPending = helper.isPendingPackage(packageName);

        // A package waiting on the package-change helper ranks 3, above a finished download.
        if (isPending) {
            return DOWNLOAD_STATUS_INSTALLING;
        }

        DownloadStatus status = downloadEntity.getStatus();

        if (status == DownloadStatus.done) {
            return DOWNLOAD_STATUS_DONE;
        } else if (status == DownloadStatus.downloading) {
            return DOWNLOAD_STATUS_DOWNLOADING;
        }

        // Every other status, such as pause, waiting or cancel, shares rank 0.
        return DOWNLOAD_STATUS_NONE;
    }

    @JvmStatic
    public static final int compare(@NotNull DownloadEntity a, @NotNull DownloadEntity b) {
        int priorityA = getDownloadPriority(a);
        int priorityB = getDownloadPriority(b);

        if (priorityA != priorityB) {
            // Ranks span -1 to 3, so this subtraction cannot overflow. Example: installing (3)
            // against downloading (1) gives 2, and installing wins.
            return priorityA - priorityB;
        }

        // On equal rank the smaller start value wins. Example: both downloading, a.start 100 and
        // b.start 200 gives Long.compare(200, 100) = 1, so a ranks higher.
        return Long.compare(b.getStart(), a.getStart());
    }

    @JvmStatic
    @Nullable
    public static final DisplayState getDownloadState(
            @NotNull DownloadEntity downloadEntity
    ) {
        DownloadStatus status = downloadEntity.getStatus();

        // A missing status maps to null before the switch, since switching on a null enum would
        // throw.
        if (status == null) {
            return null;
        }

        switch (status) {
            case done:
                return getInstalledState(downloadEntity);
            case downloading:
                // The percent is truncated, so 42.9 shows as 42.
                int progress = (int) downloadEntity.getPercent();
                return new DisplayState.DownloadProgressState(progress);
            case download:
            case add:
            case waiting:
            case subscribe:
                return DisplayState.Empty.INSTANCE;
            case pause:
                return DisplayState.Hidden.INSTANCE;
            case cancel:
                // A cancelled task maps to Installed if the package is on the device and to null
                // if not.
                return getOnDeviceState(downloadEntity);
            default:
                return null;
        }
    }

    @JvmStatic
    @NotNull
    public static final DisplayState getInstalledState(
            @NotNull DownloadEntity downloadEntity
    ) {
        PackageChangeHelper helper = PackageChangeHelper.INSTANCE;
        String packageName = downloadEntity.getPackageName();

        // For a finished download, InstalledState is shown only while the package change is still
        // pending; otherwise the state is Empty.
        if (helper.isPendingPackage(packageName)) {
            return DisplayState.InstalledState.INSTANCE;
        }

        return DisplayState.Empty.INSTANCE;
    }

    @JvmStatic
    @Nullable
    public static final DisplayState getOnDeviceState(
            @NotNull DownloadEntity downloadEntity
    ) {
        if (GameInstallCache.isInstalled(downloadEntity.getPackageName())) {
            return DisplayState.Installed.INSTANCE;
        }

        return null;
    }

    @JvmStatic
    @NotNull
    public static final DisplayState getPackageState(
            @NotNull DownloadEntity downloadEntity
    ) {
        // Unlike getOnDeviceState, a package that is not installed gives Empty here, never null.
        if (GameInstallCache.isInstalled(downloadEntity.getPackageName())) {
            return DisplayState.Installed.INSTANCE;
        }

        return DisplayState.Empty.INSTANCE;
    }

}
