/*
 * Reaches a remote AppManager service over AIDL and builds explicit Intents that open
 * REMOTE_GUIDE_ACTIVITY in VSPACE_PACKAGE. The AppManager proxy is cached in the static
 * appManager, which every caller of the single INSTANCE shares. getRemoteService reuses that proxy
 * while BinderChecker reports it alive, and otherwise builds a new one from binder 100 of
 * BinderPoolManager. connect polls on a pool thread until isConnected holds or the retries run
 * out, and reports through ConnectCallback. Remote methods go through getRemoteService and rethrow
 * RemoteException as an unchecked RuntimeException, except stopService, which only prints it.
 */
package app.resources2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.content.FileProvider;

import app.binderpool.BinderPoolManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import com.lg.vspace.remote.model.AppInstallerInfo;
import com.lg.vspace.remote.model.VGameInstallerParams;
import com.lg.vspace.remote.model.VGameInstallerResult;

import connection.ConnectCallback;

import binder.BinderChecker;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import vspace.aidl.AppManager;

/**
 * 连接远程游戏空间服务，并构建跳转到游戏空间的 Intent
 */
public class RemoteInstallerClient {

    /**
     * Shared across all instances and threads. getRemoteService writes it, disconnect clears it,
     * and isConnected and the fast path of getRemoteService read it without a lock.
     */
    public static AppManager appManager;

    public static final RemoteInstallerClient INSTANCE;

    public static final String VSPACE_PACKAGE = "com.lg.vspace";
    public static final String VSPACE_ADDON_PACKAGE = "com.lg.vspace.addon";

    /**
     * Every builder targets this activity by explicit class name and sets the "action" extra to
     * one of the ACTION_ constants below.
     */
    public static final String REMOTE_GUIDE_ACTIVITY = VSPACE_PACKAGE + ".launcher.RemoteGuideActivity";
    public static final String ACTION_OPEN_PERMISSION_DIALOG = "open_permission_dialog";
    public static final String ACTION_FAST_LAUNCH_GAME = "fast_launch_game";
    public static final String ACTION_INSTALL_GAME = "install_game";
    public static final String ACTION_USE_ARCHIVE = "use_archive";
    public static final String ACTION_GENERATE_ARCHIVE = "generate_archive";
    /**
     * Values of the "install_mode" extra: createInstallIntent sends INSTALL_MODE_EXTERNAL only on
     * API 24 and up, and createUserInstallIntent always sends INSTALL_MODE_USER.
     */
    public static final String INSTALL_MODE_EXTERNAL = "external";
    public static final String INSTALL_MODE_USER = "user";
    /**
     * Appended to this app's own package name to form the FileProvider authority, which has to
     * match a provider declared for this app or getUriForFile fails.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".virtual_file_provider";

    /**
     * Each wait counts its own retries from zero. With maxRetries 6, a wait makes 5 connect
     * attempts, each 500 ms plus 1000 ms, then one final 500 ms sleep before reporting failure:
     * about 8 s in all.
     */
    public int retryCount = 0;
    public int maxRetries = 6;

    /**
     * Always throws and never returns. The type parameter lets a caller write return
     * wrapRemoteException(e) in a method of any return type, as getAppOccupiedSpace does for long.
     */
    public static <T> T wrapRemoteException(Throwable t) {
        throw new RuntimeException("transact remote server failed", t);
    }

    static {
        INSTANCE = new RemoteInstallerClient();
    }

    public static RemoteInstallerClient getInstance() {
        return INSTANCE;
    }

    /**
     * Shares updatedApkFile with the remote activity and asks it to generate an archive;
     * archiveConfig is logged, then sent unchanged as the "archive_config" extra.
     */
    public static Intent createGenerateArchiveIntent(
            Context context, String archiveConfig, String packageName, File updatedApkFile) {
        LogUtils.d("install apk path : " + archiveConfig);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(
                    context, context.getPackageName() + FILE_PROVIDER_SUFFIX, updatedApkFile);
            // The grant goes to context.getPackageName(), the sender itself; the receiving
            // activity gets its access from the grant flags added to the Intent below.
            context.grantUriPermission(
                    context.getPackageName(),
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            LogUtils.d("send uri : " + fileUri.toString());
            LogUtils.d("send uri packageName: " + packageName);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(
                    Uri.fromFile(updatedApkFile),
                    "application/vnd.android.package-archive");
        }
        // These extras are set on both API paths, so the receiver gets package_name and
        // archive_config whichever URI scheme was used.
        intent.putExtra("package_name", packageName);
        intent.putExtra("archive_config", archiveConfig);
        intent.putExtra("action", ACTION_GENERATE_ARCHIVE);
        intent.setClassName(VSPACE_PACKAGE, REMOTE_GUIDE_ACTIVITY);
        return intent;
    }

    /**
     * apkPath is the APK path and packageName a package name.
     */
    public static Intent createInstallIntent(Context context, String apkPath, String packageName) {
        LogUtils.d("install apk path : " + apkPath);
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 24 and up, packageName travels as a query parameter on the content URI; below
        // that it is not sent at all and no install_mode extra is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(
                    context, context.getPackageName() + FILE_PROVIDER_SUFFIX, new File(apkPath));
            // Example: a content URI u with packageName a.b becomes u?packageName=a.b, which the
            // debug log below reads back with getQueryParameter.
            Uri uriBuild = fileUri.buildUpon().appendQueryParameter("packageName", packageName).build();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LogUtils.d("send uri : " + uriBuild.toString());
            LogUtils.d("send uri packageName: " + uriBuild.getQueryParameter("packageName"));
            intent.setDataAndType(uriBuild, "application/vnd.android.package-archive");
            intent.putExtra("install_mode", INSTALL_MODE_EXTERNAL);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent.putExtra("action", ACTION_INSTALL_GAME);
        intent.setClassName(VSPACE_PACKAGE, REMOTE_GUIDE_ACTIVITY);
        return intent;
    }

    /**
     * Sends the path itself as the "apk_path" extra, with no data URI and no per-file URI grant.
     */
    public static Intent createUserInstallIntent(String apkPath) {
        LogUtils.d("install apk path : " + apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("apk_path", apkPath);
        intent.putExtra("install_mode", INSTALL_MODE_USER);
        intent.putExtra("action", ACTION_INSTALL_GAME);
        intent.setClassName(VSPACE_PACKAGE, REMOTE_GUIDE_ACTIVITY);
        return intent;
    }

    /**
     * Argument order is the reverse of createGenerateArchiveIntent: here packageName comes before
     * archiveConfig.
     */
    public static Intent createUseArchiveIntent(
            Context context, String packageName, String archiveConfig, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(
                    context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
            context.grantUriPermission(
                    context.getPackageName(),
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            LogUtils.d("send uri : " + fileUri.toString());
            LogUtils.d("send uri packageName: " + packageName);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Same extras as createGenerateArchiveIntent, except that the action is
        // ACTION_USE_ARCHIVE.
        intent.putExtra("archive_config", archiveConfig);
        intent.putExtra("package_name", packageName);
        intent.putExtra("action", ACTION_USE_ARCHIVE);
        intent.setClassName(VSPACE_PACKAGE, REMOTE_GUIDE_ACTIVITY);
        return intent;
    }

    /**
     * Unlike the static builders this adds no FLAG_ACTIVITY_NEW_TASK, so a caller starting it from
     * a non-Activity Context has to add that flag itself.
     */
    public Intent createPermissionDialogIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(VSPACE_PACKAGE, REMOTE_GUIDE_ACTIVITY));
        intent.putExtra("action", ACTION_OPEN_PERMISSION_DIALOG);
        return intent;
    }

    /**
     * Copies each argument as given into its own extra, nulls included. The package goes under
     * "extra_package_name", not the "package_name" key the archive builders use, and like
     * createPermissionDialogIntent this sets no NEW_TASK flag.
     */
    public Intent createFastLaunchIntent(
            String packageName, String gameId, String gameName,
            String gameIconUrl, String dia, String gid,
            String host_version, String host_channel, String va_64_version, String oaid) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(VSPACE_PACKAGE, REMOTE_GUIDE_ACTIVITY));
        intent.putExtra("action", ACTION_FAST_LAUNCH_GAME);
        intent.putExtra("extra_package_name", packageName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("game_icon", gameIconUrl);
        intent.putExtra("game_id", gameId);
        intent.putExtra("dia", dia);
        intent.putExtra("gid", gid);
        intent.putExtra("host_version", host_version);
        intent.putExtra("host_channel", host_channel);
        intent.putExtra("va_64_version", va_64_version);
        intent.putExtra("oaid", oaid);
        return intent;
    }

    /**
     * Fast path without a lock while the cached proxy is alive. Otherwise it rebuilds the proxy
     * under this object's lock; there is no re-check after locking, so concurrent callers rebuild
     * one after another, each replacing appManager.
     */
    public final AppManager getRemoteService() {
        if (BinderChecker.isAlive(appManager)) {
            return appManager;
        }
        synchronized (this) {
            appManager = AppManager.AppManagerStub.asInterface(getBinder());
        }
        return appManager;
    }

    public final IBinder getBinder() {
        // Queries the pool again on every call; only the proxy built from the result is cached, by
        // getRemoteService.
        return BinderPoolManager.getInstance().queryBinder(100);
    }

    /**
     * Only drops the cached proxy, so the next getRemoteService fetches a fresh binder from the
     * pool; nothing is unbound here.
     */
    public void disconnect() {
        appManager = null;
    }

    /**
     * The result is the remote canLaunch answer for packageName.
     */
    public boolean removeGame(String packageName) {
        LogUtils.i(" --- removeGame");
        try {
            return getRemoteService().canLaunch(packageName);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * The result is the remote grantPermission answer for this package and permission.
     */
    public boolean updateGame(String packageName, String permission) {
        try {
            return getRemoteService().grantPermission(packageName, permission);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * Also catches NullPointerException, so a null service here ends in the same RuntimeException,
     * while the other remote methods let that exception pass through unchanged.
     */
    public boolean isGameInstalled(String packageName) {
        try {
            return getRemoteService().isInstalled(packageName);
        } catch (NullPointerException | RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * Calls the remote installApp with str and returns its answer; although the method declares
     * RemoteException, any RemoteException is rethrown wrapped.
     */
    public boolean checkPermission(String str) throws RemoteException {
        LogUtils.i(" --- checkPermission");
        try {
            return getRemoteService().installApp(str);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * The result is the remote uninstallApp answer for packageName.
     */
    public boolean cleanGameData(String packageName) {
        LogUtils.i(" --- cleanGameData");
        try {
            return getRemoteService().uninstallApp(packageName);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    public boolean isServiceConnected() {
        // Goes through getRemoteService, so it may rebuild the proxy, and reports only whether the
        // result is non-null.
        if (getRemoteService() == null) {
            LogUtils.i("connect aidl service fail.");
            return false;
        }
        LogUtils.i("connect aidl service success.");
        return true;
    }

    /**
     * Unlike isServiceConnected, this never queries the pool; it only checks the cached proxy.
     */
    public boolean isConnected() {
        return BinderChecker.isAlive(appManager);
    }

    /**
     * When already connected, the callback runs at once on the caller's thread; otherwise
     * waitForConnection runs on a cached pool thread, so onFailure arrives there. The lock covers
     * only the submit, so two calls can start two waits.
     */
    public void connect(final ConnectCallback commentActions) {
        if (isConnected()) {
            commentActions.onConnected();
            return;
        }
        synchronized (getInstance()) {
            ThreadUtils.getCachedPool().submit(
                    new Callable<Void>() {

                        @Override
                        public Void call() throws Exception {
                            return waitForConnection(commentActions);
                        }
                    });
        }
    }

    /**
     * 等待 AIDL 服务连接，超过重试次数后回调失败
     */
    private Void waitForConnection(ConnectCallback commentActions) throws Exception {
        int retryCount = 0;
        // Checked before each round, so a connection made during a sleep ends the loop without
        // onFailure. The callback is passed to BinderPoolManager.connect, and this loop never
        // calls onConnected itself.
        while (!isConnected()) {
            try {
                Thread.sleep(500);
                if (++retryCount < maxRetries) {
                    BinderPoolManager.getInstance()
                            .connect(Utils.getApp(), commentActions);
                    Thread.sleep(1000);
                } else {
                    commentActions.onFailure(-2);
                    break;
                }
            } catch (InterruptedException e) {
                LogUtils.d("Waiting for AIDL connection exception : " + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    public void stopService() {
        try {
            getRemoteService().reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses new VGameInstallerParams(2) as the default parameters; installGameWithParams takes any
     * other set.
     */
    public VGameInstallerResult installGame(String str) {
        LogUtils.i(" --- installGame");
        return installGameWithParams(str, new VGameInstallerParams(2));
    }

    public VGameInstallerResult installGameWithParams(
            String str, VGameInstallerParams vGameInstallerParams) {
        LogUtils.i(" --- installGame");
        try {
            return getRemoteService().installGame(str, vGameInstallerParams);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * Returns the remote getVersionCode result for packageName.
     */
    public long getAppOccupiedSpace(String packageName) throws RemoteException {
        LogUtils.i(" --- getAppOccupiedSpace");
        try {
            return getRemoteService().getVersionCode(packageName);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * Returns the remote getAppState code unchanged; its values are not mapped here.
     */
    public int getGameState(String packageName) {
        try {
            return getRemoteService().getAppState(packageName);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * Passes packageName and userId straight to the remote getInstallerInfo.
     */
    public AppInstallerInfo getInstalledGameInfo(String packageName, int userId) {
        LogUtils.i(" --- getInstalledGameInfo");
        try {
            return getRemoteService().getInstallerInfo(packageName, userId);
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }

    /**
     * Returns the list that the remote getInstalledApps gives back, without copying or filtering
     * it.
     */
    public List<AppInstallerInfo> getInstalledGamesInfo() throws RemoteException {
        LogUtils.i(" --- getInstalledGamesInfo");
        try {
            return getRemoteService().getInstalledApps();
        } catch (RemoteException e) {
            return wrapRemoteException(e);
        }
    }
}
