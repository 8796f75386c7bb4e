/*
 * Routes downloaded packages to an installer and reports install events to listeners in a shared
 * static list. installEntityWithOptions picks a live activity and sends virtual games to VHelper.
 * For other entities it shows the install-permission dialog, whose callback records the attempt,
 * may restart the app, and then hands XAPK files to XapkInstaller and others to installPackage.
 * installPackage tries the browser and ROM routes first, then shows one of three dialogs; the
 * pure-mode dialog ends in startInstall, which launches the Intent from buildInstallIntent.
 * startInstall and commitSession both notify the listeners, and uninstallPackage opens the system
 * uninstall screen after telling the package trackers.
 */
package app.analytics;

import app.download6.BrowserInstallHelper;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gh.common.util.PackageChangeHelper;
import analytics.InstallStateManager;
import com.gh.download.DownloadDao;
import com.gh.common.util.PureModeHelper;
import com.gh.common.xapk.XapkInstallReceiver;
import com.gh.vspace.VHelper;
import com.fenrovio.assistant.HaloApp;

import app.utils.Md5Utils;
import toast.ToastUtils;
import app.dialog.InstallPermissionDialog;
import com.gh.download.DownloadEntity;
import app.installer.RomInstallHelper;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.utils.ActivityStack;
import app.utils.ToastUtils2;
import com.gh.common.xapk.XapkInstaller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InstallHelper {
    
    /**
     * Singleton used by the static helpers and by the pure-mode callback; the state its methods
     * touch lives in the static fields below.
     */
    @NonNull
    public static final InstallHelper instance = new InstallHelper();
    /**
     * Shared by every caller; notifyListeners walks it in insertion order, so a listener must not
     * add or remove listeners from inside onInstalled2 or the ArrayList iteration fails.
     */
    @NonNull
    public static final List<InstallListener> installListeners = new ArrayList<>();
    /**
     * Package-name fragments, not full names: setInstallerPackage accepts a resolved activity
     * whose package name contains any of them, checked in this order.
     */
    @NonNull
    public static final String[] installerPackages = {"com.android.packageinstaller", "com.miui.packageinstaller", "com.google.android.packageinstaller", "com.samsung.android.packageinstaller", "com.lenovo", "com.zhuoyi"};
    
    public InstallHelper() {
        super();
    }
    
    /**
     * Static entry point that InstallHelper$PureModeInstallCallback uses to run startInstall on
     * the singleton.
     */
    public static final void access$startInstall(InstallHelper helper, Context context, String pkgPath, String pkgName) {
        helper.startInstall(context, pkgPath, pkgName);
    }
    
    /**
     * Key is the MD5 of the package name, an underscore and the current time in milliseconds; a
     * null name is concatenated as the text null, and two calls with the same name in one
     * millisecond give the same key.
     */
    @NonNull
    public static final String createUniqueKey(@Nullable String pkgName) {
        return Md5Utils.stringMd5(pkgName + "_" + System.currentTimeMillis());
    }
    
    /**
     * The file extension comes from getFileType: id 123 with type xapk(apks) gives the file name
     * 123.xapk, while a null or unknown type gives 123.apk.
     */
    @NonNull
    public static final String getDownloadPath2(@NonNull String id, @Nullable String type) {
        return com.gh.common.util.FileUtils.getDownloadPath(HaloApp.getInstance().getApplication(), id + "." + instance.getFileType(type));
    }
    
    /**
     * 构建调用系统安装器安装 apk 的 Intent
     */
    @NonNull
    public static final Intent buildInstallIntent(@NonNull Context context, @NonNull String path) {
        // This plain file Uri is used only below API 24; from API 24 the data is a FileProvider
        // content Uri for the same path.
        Uri uri = Uri.fromFile(new File(path));
        Intent intent;
        // RomInstallHelper chooses between the install-package action and a generic view action;
        // both get the APK MIME type set below.
        if (RomInstallHelper.useInstallPackageAction()) {
            intent = new Intent("android.intent.action.INSTALL_PACKAGE");
        } else {
            intent = new Intent("android.intent.action.VIEW");
        }
        // On this manufacturer FLAG_ACTIVITY_NEW_TASK is always added,
        // whatever the API level.
        if (Objects.equals("smartisan", Build.MANUFACTURER)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // From API 24 a file Uri cannot be passed to another app, so a FileProvider content Uri is
        // used and the new-task flag is always added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.gh.gamecenter", new File(path));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(1);
        } else {
            // Below API 24 the new-task flag is added when the APK carries this app's own package
            // name or when the context is not an Activity, since starting an activity from a
            // non-Activity context requires it.
            if (Objects.equals(PackageUtils.getApkPackageName(context, path), context.getPackageName()) || !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        try {
            instance.setInstallerPackage(context, intent);
        } catch (Exception e) {
            // 找不到系统安装器时使用默认的 Intent
        }
        // The install start is recorded as soon as the Intent is built, with the package name
        // parsed from the APK, before any caller starts it.
        InstallStateManager.getInstance().onInstallStart(PackageUtils.getApkPackageName(context, path));
        return intent;
    }
    
    /**
     * A null entity is ignored; otherwise the install runs with the unzip toast on and the
     * virtual-game route allowed.
     */
    public static final void installEntity(@NonNull Context context, @Nullable DownloadEntity entity) {
        if (entity != null) {
            installEntityWithOptions(context, entity, true, false);
        }
    }
    
    public static final void installEntityWithOptions(@NonNull Context context, @NonNull DownloadEntity downloadEntity, boolean showUnzipToast, boolean forceNotSmoothInstall) {
        // An entity counts as a virtual game when its extra_download_type meta value is
        // smooth_game or dual_download_vgame.
        boolean isVirtualGame = Objects.equals(ExtensionsKt.getMetaValue(downloadEntity, "extra_download_type"), "smooth_game")
                || Objects.equals(ExtensionsKt.getMetaValue(downloadEntity, "extra_download_type"), "dual_download_vgame");
        // Prefers the given context when it is an AppCompatActivity that is not finishing, else
        // the current activity from ActivityStack; with no activity there is nothing to show a
        // dialog on, so the method returns.
        Activity activity = context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()
                ? (Activity) context : ActivityStack.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // forceNotSmoothInstall sends a virtual game down the normal package path instead of to
        // VHelper.
        if (!forceNotSmoothInstall && isVirtualGame) {
            VHelper.INSTANCE.install(activity, downloadEntity, false);
            return;
        }
        // The permission dialog is shown only for an AppCompatActivity that is not finishing; with
        // any other activity this method ends here.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            if (!appCompatActivity.isFinishing()) {
                // 安装权限检查完成后继续安装流程
                final class PermissionResultCallback extends Lambda implements Function1 {
                    public final Activity properContext;
                    public final DownloadEntity downloadEntity;
                    public final Context context;
                    public final boolean showUnzipToast;
                    
                    public PermissionResultCallback(Activity properContext, DownloadEntity downloadEntity, Context context, boolean showUnzipToast) {
                        super(1);
                        this.properContext = properContext;
                        this.downloadEntity = downloadEntity;
                        this.context = context;
                        this.showUnzipToast = showUnzipToast;
                    }
                    
                    @Override
                    public Object invoke(Object needRestart) {
                        invoke(((Boolean) needRestart).booleanValue());
                        return Unit.INSTANCE;
                    }
                    
                    public final void invoke(boolean needRestart) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The entity is marked as having triggered installation and saved only
                        // when the app may install: always below API 29, and from API 29 only with
                        // install permission.
                        if (sdkInt < 29 || PackageUtils.hasInstallPermission(properContext)) {
                            Map meta = downloadEntity.getMeta();
                            meta.put("triggered_installation", "YES");
                            DownloadDao.getInstance(context).update(downloadEntity, false);
                        }
                        // From API 31 a restart request relaunches the app's launcher activity in
                        // a fresh task and ends the process with exit code 0, so no install
                        // happens in this call.
                        if (needRestart && sdkInt >= 31) {
                            Intent launchIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage(context.getPackageName());
                            // Throws if the package manager returns no launch Intent for this app.
                            Intrinsics.checkNotNull(launchIntent);
                            Intent intent = Intent.makeRestartActivityTask(launchIntent.getComponent());
                            context.startActivity(intent);
                            Runtime.getRuntime().exit(0);
                        } else if (XapkInstaller.INSTANCE.isXapk(downloadEntity)) {
                            XapkInstaller.install(context, downloadEntity, showUnzipToast);
                        } else {
                            InstallHelper.installPackage(context, downloadEntity.isPlugin(), downloadEntity.getPath(), downloadEntity);
                        }
                    }
                }
                InstallPermissionDialog.Companion.show(appCompatActivity, downloadEntity, new PermissionResultCallback(activity, downloadEntity, context, showUnzipToast));
            }
        }
    }
    
    public static final void installPackage(@NonNull Context context, boolean isPlugin, @Nullable String pkgPath, @Nullable DownloadEntity downloadEntity) {
        // A null or empty path shows a toast and stops before any package is marked.
        if (pkgPath == null || pkgPath.length() == 0) {
            ToastUtils.showToast("\u4e0b\u8f7d\u6587\u4ef6\u5f02\u5e38");
            return;
        }
        String packageName;
        // The entity's package name is used first; the APK file is parsed only when there is no
        // entity or it has no name.
        if (downloadEntity == null || (packageName = downloadEntity.getPackageName()) == null) {
            packageName = PackageUtils.getApkPackageName(context, pkgPath);
        }
        // A known name is marked pending with PackageChangeHelper before any installer route runs;
        // an unparsable APK skips this step.
        if (packageName != null) {
            PackageChangeHelper.INSTANCE.markPackagePending(packageName);
        }
        try {
            // A device set to install through its browser gets the file there, from the local
            // download server.
            if (BrowserInstallHelper.isBrowserInstallMatched() && BrowserInstallHelper.isBrowserInstallFlagOn()) {
                BrowserInstallHelper.INSTANCE.installFromPath(pkgPath);
                return;
            }
            // Routes are tried in order: browser install, then ROM install, then the dialogs
            // below; the first enabled route returns.
            if (RomInstallHelper.isAvailable() && RomInstallHelper.isEnabled()) {
                RomInstallHelper.INSTANCE.install(pkgPath);
                return;
            }
            // When isSignatureConflict reports true, the pure-mode guide is shown with unknown for
            // each missing field, and its callback starts the system installer.
            if (PackageUtils.isSignatureConflict(context, pkgPath)) {
                String pkgName = downloadEntity != null ? downloadEntity.getPackageName() : null;
                String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
                String gameName = downloadEntity != null ? downloadEntity.getName() : null;
                String gameCategory;
                if (downloadEntity == null || (gameCategory = com.gh.gamecenter.common.utils.ExtensionsKt.getGameCategory(downloadEntity)) == null) {
                    gameCategory = "unknown";
                }
                instance.showPureModeDialog(context, pkgPath, pkgName,
                        gameId == null ? "unknown" : gameId,
                        gameName == null ? "unknown" : gameName,
                        gameCategory);
            } else if (isPlugin) {
                // For a plugin, the plugin dialog gets empty strings for missing fields; its
                // callback uninstalls the installed app whose package name is read from the
                // downloaded APK.
                String pluginDesc = downloadEntity != null ? downloadEntity.getPluginDesc() : null;
                String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
                if (gameId == null) {
                    gameId = "";
                }
                String gameName = downloadEntity != null ? downloadEntity.getName() : null;
                if (gameName == null) {
                    gameName = "";
                }
                String gameCategory;
                if (downloadEntity == null || (gameCategory = com.gh.gamecenter.common.utils.ExtensionsKt.getGameCategory(downloadEntity)) == null) {
                    gameCategory = "";
                }
                String platform = downloadEntity != null ? downloadEntity.getPlatform() : null;
                // 用户确认后卸载已安装的版本
                final class PluginUninstallCallback extends Lambda implements Function0 {
                    public final Context context;
                    public final String pkgPath;
                    
                    public PluginUninstallCallback(Context context, String pkgPath) {
                        super(0);
                        this.context = context;
                        this.pkgPath = pkgPath;
                    }
                    
                    @Override
                    public Object invoke() {
                        uninstall();
                        return Unit.INSTANCE;
                    }
                    
                    public final void uninstall() {
                        InstallHelper.uninstallApk(context, pkgPath);
                    }
                }
                DialogHelper.showPluginInstallDialog(context, pluginDesc, gameId, gameName, gameCategory,
                        platform == null ? "" : platform, new PluginUninstallCallback(context, pkgPath));
            } else {
                // Any other package gets the signature-mismatch dialog, again with empty strings
                // for missing fields and the same kind of uninstall callback.
                String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
                if (gameId == null) {
                    gameId = "";
                }
                String gameName = downloadEntity != null ? downloadEntity.getName() : null;
                if (gameName == null) {
                    gameName = "";
                }
                String gameCategory = "";
                if (downloadEntity != null) {
                    String category = com.gh.gamecenter.common.utils.ExtensionsKt.getGameCategory(downloadEntity);
                    if (category != null) {
                        gameCategory = category;
                    }
                }
                // 用户确认后卸载已安装的版本
                final class UninstallCallback extends Lambda implements Function0 {
                    public final Context context;
                    public final String pkgPath;
                    
                    public UninstallCallback(Context context, String pkgPath) {
                        super(0);
                        this.context = context;
                        this.pkgPath = pkgPath;
                    }
                    
                    @Override
                    public Object invoke() {
                        uninstall();
                        return Unit.INSTANCE;
                    }
                    
                    public final void uninstall() {
                        InstallHelper.uninstallApk(context, pkgPath);
                    }
                }
                DialogHelper.showSignatureMismatchDialog(context, gameId, gameName, gameCategory, new UninstallCallback(context, pkgPath));
            }
        } catch (Exception e) {
            // Any exception from the routes or dialogs becomes a toast of its message instead of
            // propagating.
            ToastUtils2.showToast(context, e.getMessage());
        }
    }
    
    /**
     * Each set bit in mask replaces one argument: 2 sets isPlugin to false and 8 sets
     * downloadEntity to null, so mask 10 calls installPackage(context, false, pkgPath, null).
     */
    public static void installPackage$default(Context context, boolean isPlugin, String pkgPath, DownloadEntity downloadEntity, int mask, Object marker) {
        installPackage(context, (mask & 2) != 0 ? false : isPlugin, pkgPath, (mask & 8) != 0 ? null : downloadEntity);
    }
    
    /**
     * A mask with bit 8 set replaces sessionId with -1 before commitSession runs; the other
     * arguments pass through unchanged.
     */
    public static void commitSession$default(InstallHelper helper, Context context, String pkgName, String pkgPath, int sessionId, int mask, Object marker) throws IOException {
        helper.commitSession(context, pkgName, pkgPath, (mask & 8) != 0 ? -1 : sessionId);
    }
    
    /**
     * Uninstalls the installed app whose package name matches the one parsed from the APK at
     * pkgPath; if no name can be parsed, uninstallPackage does nothing.
     */
    public static final void uninstallApk(@NonNull Context context, @NonNull String pkgPath) {
        uninstallPackage(context, PackageUtils.getApkPackageName(context, pkgPath));
    }
    
    public static final void uninstallPackage(@NonNull Context context, @Nullable String pkgName) {
        // Null or empty names are ignored, so no tracker is told and no screen opens.
        if (pkgName == null || pkgName.length() == 0) {
            return;
        }
        // Both trackers are told about the uninstall before the system screen is started.
        PackageChangeHelper.INSTANCE.markPackageUninstalling(pkgName);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DELETE");
        intent.addCategory("android.intent.category.DEFAULT");
        // Non-Activity contexts need the new-task flag to start the uninstall screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setData(Uri.parse("package:" + pkgName));
        InstallStateManager.getInstance().onUninstallStart(pkgName);
        context.startActivity(intent);
    }
    
    /**
     * Callers pass the path first and the name second, while listeners receive the name first and
     * the path second.
     */
    public final void notifyListeners(String pkgPath, String pkgName) {
        for (InstallListener listener : installListeners) {
            listener.onInstalled2(pkgName, pkgPath);
        }
    }
    
    /**
     * xapk and xapk(apks) map to xapk; every other value, null included, maps to apk.
     */
    public final String getFileType(String gameFileType) {
        return !Objects.equals(gameFileType, "xapk") && !Objects.equals(gameFileType, "xapk(apks)") ? "apk" : "xapk";
    }
    
    /**
     * Saves the path under last_install_game, launches the installer screen and then notifies
     * listeners, so they hear of the install once the screen is started, not when the install
     * finishes.
     */
    public final void startInstall(Context context, String pkgPath, String pkgName) {
        HaloApp.put("last_install_game", pkgPath);
        context.startActivity(buildInstallIntent(context, pkgPath));
        notifyListeners(pkgPath, pkgName);
    }
    
    /**
     * Opens the session by id, commits it with a PendingIntent carrying the package path, and
     * closes it even if commit throws; listeners are notified only after a commit that did not
     * throw.
     */
    public final void commitSession(@NonNull Context context, @NonNull String pkgName, @NonNull String pkgPath, int sessionId) throws IOException {
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        PackageInstaller.Session session = packageInstaller.openSession(sessionId);
        try {
        Intent intent = new Intent(context, XapkInstallReceiver.class);
        intent.putExtra("package_path", pkgPath);
        // API 31 requires an explicit mutability flag; below 31 only FLAG_CANCEL_CURRENT is set. The session id doubles as the
        // request code, so each session gets its own PendingIntent.
        session.commit(PendingIntent.getActivity(context, sessionId, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_CANCEL_CURRENT).getIntentSender());
        } finally {
            session.close();
        }
        notifyListeners(pkgPath, pkgName);
    }
    
    /**
     * Gives the guide a callback that, when run, starts the system installer for pkgPath and
     * notifies listeners with pkgName.
     */
    public final void showPureModeDialog(Context context, String pkgPath, String pkgName, String gameId, String gameName, String gameCategory) {
        PureModeHelper.INSTANCE.checkAndShowPureModeGuide(context, gameId, gameName, gameCategory, new InstallHelper$PureModeInstallCallback(context, pkgPath, pkgName));
    }
    
    /**
     * Listeners already present by equals are skipped, so each is called once per event however
     * often it is added.
     */
    public final void addListener(@NonNull InstallListener listener) {
        if (!installListeners.contains(listener)) {
            installListeners.add(listener);
        }
    }
    
    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public final void removeListener(@NonNull InstallListener listener) {
        installListeners.remove(listener);
    }
    
    /**
     * 优先交给已知的系统安装器处理
     */
    public final void setInstallerPackage(Context context, Intent intent) {
        // Walks the activities that can handle the Intent in the order the package manager returns
        // them; the first whose package name contains a known installer fragment is pinned with
        // setPackage, and if none matches the Intent stays open to any handler.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 65536)) {
            String packageName = info.activityInfo.packageName;
            String installer = null;
            for (String candidate : installerPackages) {
                if (packageName.contains(candidate)) {
                    installer = candidate;
                    break;
                }
            }
            if (installer != null && installer.length() != 0) {
                intent.setPackage(packageName);
                return;
            }
        }
    }
    
    /**
     * Receives install events from startInstall and commitSession; packageName is null when the
     * caller had no name for the package.
     */
    public interface InstallListener {
        
        void onInstalled2(@Nullable String packageName, @NonNull String pkgPath);
    }
}
