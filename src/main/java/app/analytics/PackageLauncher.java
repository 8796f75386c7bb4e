/*
 * Starts an installed game or app. launchGame uses the entity's download-button mode to choose
 * between a native launch through launchPackage and a start inside the virtual space through
 * VHelper. Mode 3 decides by whether the package is installed in the plugin and whether it has a
 * launch intent. launchPackage tries the package's launch intent, with the WeChat URL scheme as a
 * fallback for the WeChat package. On success it records the launch time in the
 * package_launch_time preferences under the package name, and in every case it then attempts to
 * log a game-category event.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.data.GameInstallCache;
import app.download4.DownloadManager;
import app.tracking.ExtensionsKt;
import app.utils.SharedPrefsHelper;
import toast.ToastUtils;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import com.gh.download.DownloadEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PackageLauncher {
    /**
     * Used by launchPackage as a fallback when WeChat has no launch intent.
     */
    public static final String wechatPackage = "com.tencent.mm";
    public static final String wechatScheme = "weixin://";
    /**
     * The static methods use this instance to reach the intent helpers.
     */
    public static final PackageLauncher instance = new PackageLauncher();

    /**
     * The virtual-space paths cast context to AppCompatActivity, so callers must pass an activity
     * context whenever those paths can be taken.
     */
    public static void launchGame(Context context, GameEntity gameEntity, String source) {
        // Only entities with exactly one APK are launched, because the package name comes from
        // that single entry.
        if (gameEntity.getApk().isEmpty() || gameEntity.getApk().size() > 1) {
            return;
        }
        String packageName = CollectionsKt.first(gameEntity.getApk()).getPackageName();
        // 1: launch natively, 2: launch in the virtual space, 3: whichever is available
        int launchType = gameEntity.getDownloadButtonMode();
        if (launchType == 1) {
            launchPackage(context, gameEntity, packageName);
        } else if (launchType == 2) {
            VHelper.startGameFromEntity((AppCompatActivity) context, gameEntity, source);
        } else if (launchType == 3) {
            boolean isVGame = VHelper.isInstalledInPlugin(packageName);
            boolean hasLaunch = PackageUtils.hasLaunchIntent(context, packageName);
            // When both routes work, smooth-download games prefer the virtual space and all others
            // launch natively.
            if (isVGame && hasLaunch) {
                if (gameEntity.isSmoothDownloadType()) {
                    VHelper.startGameFromEntity((AppCompatActivity) context, gameEntity, source);
                } else {
                    launchPackage(context, gameEntity, packageName);
                }
            } else if (isVGame) {
                VHelper.startGameFromEntity((AppCompatActivity) context, gameEntity, source);
            } else if (hasLaunch) {
                launchPackage(context, gameEntity, packageName);
            } else {
                // When neither route works, a download task marked as a dual-download virtual game
                // can still start in the virtual space; otherwise the user sees an error toast.
                DownloadEntity taskByEntity = DownloadManager.getManager().getTaskByEntity(gameEntity);
                if (taskByEntity != null && ExtensionsKt.isDualDownloadVgame(taskByEntity)) {
                    VHelper.startGameFromEntity((AppCompatActivity) context, gameEntity, source);
                } else {
                    ToastUtils.showToast("下载异常，请重新下载");
                }
            }
        }
    }

    /**
     * When bit 4 of mask is set, source is replaced with null before delegating.
     */
    public static void launchGame$default(Context context, GameEntity gameEntity, String source, int mask, Object marker) {
        launchGame(context, gameEntity, (mask & 4) != 0 ? null : source);
    }

    public static void launchPackage(Context context, GameEntity gameEntity, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            ToastUtils.showToast("启动失败");
            return;
        }
        PackageLauncher packageLauncher = instance;
        // Short-circuit order matters: the WeChat scheme is tried only after the launch intent has
        // failed, and only for the WeChat package.
        boolean success = packageLauncher.startLaunchIntent(context, packageName)
                || (Intrinsics.areEqual(packageName, wechatPackage) && packageLauncher.tryOpenWechat(context));
        if (success) {
            // Mode 0 is MODE_PRIVATE; the value stored is the launch time in epoch milliseconds.
            SharedPreferences sharedPreferences = HaloApp.getInstance().getSharedPreferences("package_launch_time", 0);
            SharedPrefsHelper.putLongSafely(sharedPreferences, packageName, System.currentTimeMillis());
        } else {
            ToastUtils.showToast("启动失败");
        }
        // Event logging runs whether or not the launch succeeded, and any runtime exception from
        // it is swallowed.
        try {
            GameInstall gameInstall = null;
            // Without an entity, the first cached install with the same package name is used; if
            // none matches, no event is logged.
            if (gameEntity == null) {
                Iterator<GameInstall> iterator = GameInstallCache.getInstalls().iterator();
                while (iterator.hasNext()) {
                    GameInstall next = iterator.next();
                    if (Intrinsics.areEqual(next.getPkgName(), packageName)) {
                        gameInstall = next;
                        break;
                    }
                }
            } else {
                gameInstall = GameInstall.Companion.createFromGame$default(GameInstall.Companion, gameEntity, packageName, false, 4, null);
            }
            if (gameInstall != null) {
                EventLogUtils eventLogUtils = EventLogUtils.INSTANCE;
                // Missing id, name or category are each logged as "unknown".
                String id = gameInstall.getGameId();
                if (id == null) {
                    id = "unknown";
                }
                String name = gameInstall.getGameName();
                if (name == null) {
                    name = "unknown";
                }
                String category = gameInstall.getCategoryName();
                if (category == null) {
                    category = "unknown";
                }
                // The last argument is one of two type labels, chosen by whether the download
                // state equals "demo".
                eventLogUtils.logGameCategoryEvent(id, name, category,
                        Intrinsics.areEqual(gameInstall.getDownloadState(), "demo") ? "试玩" : "下载");
            }
        } catch (RuntimeException e2) {
            // Logging the launch is best effort
        }
    }

    /**
     * When bit 2 of mask is set, gameEntity becomes null, so logging falls back to the install
     * cache lookup.
     */
    public static void launchPackage$default(Context context, GameEntity gameEntity, String packageName, int mask, Object marker) {
        launchPackage(context, (mask & 2) != 0 ? null : gameEntity, packageName);
    }

    /**
     * Returns false when the package has no launch intent or when anything thrown during lookup or
     * start is caught.
     */
    public final boolean startLaunchIntent(Context context, String packageName) {
        try {
            // The lookup uses the application context's package manager, but the start uses the
            // caller's context.
            Intent launchIntentForPackage = context.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage == null) {
                return false;
            }
            context.startActivity(launchIntentForPackage);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Returns true once startActivity returns; any throwable, for example when no app handles the
     * scheme, yields false.
     */
    public final boolean tryOpenWechat(Context context) {
        try {
            Uri uri = Uri.parse(wechatScheme);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets this start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
