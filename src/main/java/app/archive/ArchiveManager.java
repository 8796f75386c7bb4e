/*
 * Keeps the local game-save (archive) records and drives creating, using, downloading and deleting
 * them. A lazily built DAO backs an in-memory list and an md5 set, which reloadArchives replaces
 * on a worker thread. startArchive and openArchive store their listener and target in static
 * fields, then launch the game either by an intent or through the plugin core. Results come back
 * through the main-thread callbackHandler or a plugin callback, and end in addLocalGame or
 * notifyResult. initialize must run first: it registers DownloadStatusListener, which completes
 * what downloadArchive starts, and it loads the list.
 */
package app.archive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.blankj.utilcode.util.LogUtils;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.vspace.VHelper;
import com.gh.vspace.db.VArchiveEntity;
import com.gh.vspace.db.VGameEntity;
import com.lg.ndownload.DownloadRequest;
import com.lg.ndownload.DownloadRequestBuilder;

import app.db.VArchiveDao;
import app.download7.DownloadController;
import app.download7.DownloadMessageHandler;
import com.gh.download.DownloadEntity;
import app.listener.SimpleDownloadListener;
import callback.PluginCallback;
import app.resources2.RemoteInstallerClient;
import core.AppExecutors;
import core.ThreadUtils;
import app.utils.Md5Utils;
import app.utils.ToastUtils2;
import sn.StubVCore;

import androidx.annotation.WorkerThread;

import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ArchiveManager {

    @NotNull
    public static final ArchiveManager INSTANCE = new ArchiveManager();

    // 用于查询和操作本地的 archive 相关
    public static final Lazy archiveDao$delegate = LazyKt.lazy(ArchiveDaoProvider.INSTANCE);
    // 通过 archiveDao 查出来的所有 archive
    public static ArrayList<VArchiveEntity> archives = new ArrayList<>();
    // 这里存储所有本地存档文件的 `md5`
    public static HashSet<String> md5Set = new HashSet<>();
    /**
     * Built on the main looper in the static block, so replies sent to the Messenger are handled
     * on the main thread.
     */
    public static final Handler callbackHandler;
    /**
     * Computed once on first use as the app files directory with a trailing separator.
     */
    public static final Lazy filesDirPath$delegate = LazyKt.lazy(FilesDirProvider.INSTANCE);
    /**
     * Set to true before the reload task is posted, so a second initialize call returns at once
     * and registers nothing again.
     */
    public static boolean initialized = false;
    /**
     * Set by openArchive and setResultListener, and called by notifyResult with the package name
     * and success flag; null means results are dropped.
     */
    public static Function2<? super String, ? super Boolean, Unit> resultListener;
    /**
     * Set by startArchive and setEntityListener; addLocalGame calls it on the main thread with the
     * newly stored entity.
     */
    public static kotlin.jvm.functions.Function1<? super VArchiveEntity, Unit>  entityListener;
    /**
     * Target file of the pending startArchive; addLocalGame hashes it, then sets it to null once
     * the record is stored.
     */
    public static File archiveFile;
    /**
     * Archive that downloadArchive is fetching; DownloadStatusListener clears it when the download
     * with the same id completes.
     */
    public static ArchiveEntity currentArchive;
    /**
     * Replaced on every attachMessengerCallback and set to null after each message the handler
     * receives.
     */
    public static Messenger messenger;

    static {
        Looper mainLooper = Looper.getMainLooper();
        callbackHandler = new Handler(mainLooper) {
            @Override
            public void handleMessage(@NotNull Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Code 1 is a result of using an archive and goes to notifyResult; code 2 is a
                // newly generated archive and goes to addLocalGame. When extras are missing, the
                // package name defaults to "" and success to false.
                switch (msg.what) {
                    case 1:
                        Bundle data = msg.getData();
                        if (data != null) {
                            ArchiveManager.INSTANCE.notifyResult(data.getString("extra_package_name", ""), data.getBoolean("extra_is_success", false));
                            break;
                        }
                        break;
                    case 2:
                        Bundle data2 = msg.getData();
                        if (data2 != null) {
                            ArchiveManager.INSTANCE.addLocalGame(data2.getString("extra_package_name", ""), data2.getBoolean("extra_is_success", false));
                            break;
                        }
                        break;
                }
                ArchiveManager archiveManager = ArchiveManager.INSTANCE;
                // Runs after every message, whatever its code, so the stored messenger reference
                // never outlives one reply.
                ArchiveManager.messenger = null;
            }
        };
    }

    private ArchiveManager() {
    }

    /**
     * Default-argument bridge: bit 16 of mask marks the fifth argument (the listener) as omitted,
     * and null is passed in its place.
     */
    public static void startArchive$default(ArchiveManager archiveManager, Context context, String packageName, String config, File file, kotlin.jvm.functions.Function1 listener, int mask, Object marker) {
        archiveManager.startArchive(context, packageName, config, file, (mask & 16) != 0 ? null : listener);
    }

    public static final File getArchiveFile() {
        return ArchiveManager.archiveFile;
    }

    public static final ArchiveEntity getCurrentArchive() {
        return ArchiveManager.currentArchive;
    }

    public static final kotlin.jvm.functions.Function1<? super VArchiveEntity, Unit> getEntityListener() {
        return ArchiveManager.entityListener;
    }

    public static final void setArchiveFile(File file) {
        ArchiveManager.archiveFile = file;
    }

    public static final void setCurrentArchive(ArchiveEntity archiveEntity) {
        ArchiveManager.currentArchive = archiveEntity;
    }

    public static final void setMessenger(Messenger newMessenger) {
        ArchiveManager.messenger = newMessenger;
    }

    @SuppressLint("CheckResult")
    public final void syncEntity(final VArchiveEntity vArchiveEntity) {
        RetrofitManager.getInstance().getNewApi().downloadArchive(vArchiveEntity.getGameId(), vArchiveEntity.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                vArchiveEntity.setLocal(1);
                ArchiveManager.INSTANCE.getArchiveDao().insert(vArchiveEntity);
            }
        });
    }

    /**
     * Bridge through which DownloadStatusListener reaches syncEntity.
     */
    public static final void access$syncEntity(ArchiveManager archiveManager, VArchiveEntity vArchiveEntity) {
        archiveManager.syncEntity(vArchiveEntity);
    }

    /**
     * Same default-argument bridge as startArchive$default, for openArchive's listener.
     */
    public static void openArchive$default(ArchiveManager archiveManager, Context context, String packageName, String config, File file, Function2 listener, int mask, Object marker) {
        archiveManager.openArchive(context, packageName, config, file, (mask & 16) != 0 ? null : listener);
    }


    /**
     * Only one listener is kept; a new one replaces the previous one.
     */
    public final void setResultListener(@NotNull Function2<? super String, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ArchiveManager.resultListener = listener;
    }


    public final void setEntityListener(@NotNull kotlin.jvm.functions.Function1<? super VArchiveEntity, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ArchiveManager.entityListener = listener;
    }

    public final void clearResultListener() {
        ArchiveManager.resultListener = null;
    }

    public final void clearEntityListener() {
        ArchiveManager.entityListener = null;
    }

    /**
     * Returns silently when no listener is set, so a result that arrives after clearResultListener
     * is lost.
     */
    public final void notifyResult(@NotNull String packageName, boolean isSuccess) {
        Function2<? super String, ? super Boolean, Unit> listener;
        if (ArchiveManager.resultListener == null || (listener = ArchiveManager.resultListener) == null) {
            return;
        }
        listener.invoke(packageName, Boolean.valueOf(isSuccess));
    }

    /**
     * Does nothing when isSuccess is false, which leaves archiveFile and entityListener set. The
     * game entity is looked up on the caller's thread; hashing and database work run in a posted
     * background task.
     */
    public final void addLocalGame(@NotNull final String packageName, boolean isSuccess) {
        if (isSuccess) {
            final VGameEntity vGameEntity = VHelper.findVGameEntity(null, packageName);
            ThreadUtils.postTask(false, false, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    String md5 = Md5Utils.fileMd5(ArchiveManager.INSTANCE.getArchiveFile());
                    // When hashing gives null, the task returns before inserting, notifying, or
                    // clearing archiveFile.
                    if (md5 == null) {
                        return;
                    }
                    DownloadEntity downloadEntity = vGameEntity != null ? vGameEntity.getDownloadEntity() : null;
                    String gameId = downloadEntity != null ? downloadEntity.getGameId() : null;
                    // Game id and, below, path and version fall back to "" when there is no game
                    // entity, download entity, or file.
                    if (gameId == null) {
                        gameId = "";
                    }
                    File currentArchiveFile = ArchiveManager.INSTANCE.getArchiveFile();
                    String absolutePath = currentArchiveFile != null ? currentArchiveFile.getAbsolutePath() : null;
                    if (absolutePath == null) {
                        absolutePath = "";
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    DownloadEntity downloadEntity2 = vGameEntity != null ? vGameEntity.getDownloadEntity() : null;
                    String gameVersion = downloadEntity2 != null ? downloadEntity2.getVersionName() : null;
                    if (gameVersion == null) {
                        gameVersion = "";
                    }
                    // The file hash is passed twice, as the first and seventh arguments, and the
                    // creation time is the current clock.
                    final VArchiveEntity vArchiveEntity = new VArchiveEntity(md5, gameId, "", "", "", "", md5, currentTimeMillis, 0, 0, absolutePath, gameVersion);
                    ArchiveManager.INSTANCE.getArchiveDao().insert(vArchiveEntity);
                    // Reloading before notifying means containsMd5 and the archives list already
                    // include the new save when the listener runs.
                    ArchiveManager.INSTANCE.reloadArchives();
                    // The listener is posted to the main thread, while archiveFile is cleared
                    // right away on this worker thread, possibly before the listener runs.
                    ThreadUtils.runOnMainThread(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke2() {
                            kotlin.jvm.functions.Function1<? super VArchiveEntity, Unit> entityListener = ArchiveManager.getEntityListener();
                            if (entityListener != null) {
                                entityListener.invoke(vArchiveEntity);
                            }
                        }
                    });
                    ArchiveManager.INSTANCE.setArchiveFile(null);
                }
            });
        }
    }

    @WorkerThread
    public final void reloadArchives() {
        try {
            ArchiveManager.archives = new ArrayList<>(getArchiveDao().getAll());
        } catch (SQLiteDiskIOException e) {
            ToastUtils2.showToast("磁盘出现异常，请稍后再试");
            e.printStackTrace();
            return;
        }
        HashSet<String> hashSet = new HashSet<>();
        ArrayList<VArchiveEntity> arrayList = ArchiveManager.archives;
        Iterator<VArchiveEntity> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            hashSet.add(iterator.next().getMd5());
        }
        ArchiveManager.md5Set = hashSet;
    }

    @WorkerThread
    public final void clearArchives() {
        getArchiveDao().deleteAll();
    }

    @WorkerThread
    public final void saveArchives(@NotNull ArrayList<VArchiveEntity> archiveEntityList) {
        Intrinsics.checkNotNullParameter(archiveEntityList, "archiveEntityList");
        getArchiveDao().insertAll(archiveEntityList);
    }

    /**
     * Points the intent at an explicit activity in another package and adds a "callback" bundle
     * holding the Messenger's binder. Below API 18 the bundle goes out empty, because
     * Bundle.putBinder needs JELLY_BEAN_MR2.
     */
    public final void attachMessengerCallback(Intent intent) {
        intent.setClassName("com.gh.gamecenter.addon", "com.lg.vspace.addon.launcher.RemoteGuideActivity");
        Bundle bundle = new Bundle();
        Messenger newMessenger = new Messenger(ArchiveManager.callbackHandler);
        ArchiveManager.messenger = newMessenger;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Intrinsics.checkNotNull(newMessenger);
            bundle.putBinder("messenger", newMessenger.getBinder());
        }
        intent.putExtra("callback", bundle);
    }

    /**
     * Stores the listener and target file before choosing a route, so every route can find them
     * later. Plugin game packages get a plain intent with no messenger. Packages installed in the
     * plugin get a messenger, whose reply arrives as code 2.
     */
    public final void startArchive(@NotNull Context context, @NotNull final String packageName, @NotNull String config, @NotNull File archiveFile, @Nullable kotlin.jvm.functions.Function1<? super VArchiveEntity, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(archiveFile, "archiveFile");
        ArchiveManager.entityListener = listener;
        ArchiveManager.archiveFile = archiveFile;
        if (VHelper.isPluginGamePackage(packageName)) {
            Intent intent = RemoteInstallerClient.createGenerateArchiveIntent(context, config, packageName, archiveFile);
            context.startActivity(intent);
            return;
        }

        if (VHelper.isInstalledInPlugin(packageName)) {
            Intent intent = RemoteInstallerClient.createGenerateArchiveIntent(context, config, packageName, archiveFile);
            Intrinsics.checkNotNull(intent);
            attachMessengerCallback(intent);
            context.startActivity(intent);
            return;
        }

        // When neither launch route applies, the plugin core creates the save. A cancel reports
        // nothing, so entityListener and archiveFile stay set.
        StubVCore.companion.obtain().launchPlugin(context, packageName, config, archiveFile, new PluginCallback() {
            @Override
            public void onComplete(boolean isSuccess) {
                ArchiveManager.INSTANCE.addLocalGame(packageName, isSuccess);
            }
        });
    }

    /**
     * Uses the same three routes as startArchive, with a use-archive intent. The messenger route
     * reaches resultListener through notifyResult (code 1). The plugin core route calls the passed
     * listener directly rather than the field, so clearResultListener does not silence it.
     */
    public final void openArchive(@NotNull Context context, @NotNull final String packageName, @NotNull String config, @NotNull File archiveFile, @Nullable final Function2<? super String, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(archiveFile, "archiveFile");
        ArchiveManager.resultListener = listener;
        if (VHelper.isPluginGamePackage(packageName)) {
            Intent intent = RemoteInstallerClient.createUseArchiveIntent(context, packageName, config, archiveFile);
            context.startActivity(intent);
        } else if (VHelper.isInstalledInPlugin(packageName)) {
            Intent intent = RemoteInstallerClient.createUseArchiveIntent(context, packageName, config, archiveFile);
            Intrinsics.checkNotNull(intent);
            attachMessengerCallback(intent);
            context.startActivity(intent);
        } else {
            StubVCore.companion.obtain().launchPluginWithArgs(context, packageName, archiveFile, config, new PluginCallback() {
                @Override
                public void onComplete(boolean isSuccess) {
                    LogUtils.d("存档使用 completed : " + isSuccess);
                    Function2<? super String, ? super Boolean, Unit> callback = listener;
                    if (callback != null) {
                        callback.invoke(packageName, Boolean.valueOf(isSuccess));
                    }
                }
            });
        }
    }

    /**
     * Searches the in-memory list, so it finds nothing before the first reload. It acts only on
     * the first entry whose md5 matches: on a worker thread it deletes that row, reloads, then
     * deletes the file, ignoring any throwable from the delete.
     */
    public final void deleteArchive(@NotNull String md5) {
        Intrinsics.checkNotNullParameter(md5, "md5");
        ArrayList<VArchiveEntity> arrayList = ArchiveManager.archives;
        for (final VArchiveEntity vArchiveEntity : arrayList) {
            if (Intrinsics.areEqual(md5, vArchiveEntity.getMd5())) {
                ThreadUtils.postTask(false, false, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke2() {
                        ArchiveManager archiveManager = ArchiveManager.INSTANCE;
                        archiveManager.getArchiveDao().delete(vArchiveEntity);
                        archiveManager.reloadArchives();
                        try {
                            new File(vArchiveEntity.getFilePath()).delete();
                        } catch (Throwable ignored) {
                        }
                    }
                });
                return;
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void downloadArchive(@NotNull ArchiveEntity archive) {
        Intrinsics.checkNotNullParameter(archive, "archive");
        ArchiveManager.currentArchive = archive;
        DownloadController.INSTANCE.deleteDownload(archive.getIdValue());
        DownloadRequest build = new DownloadRequestBuilder().setUniqueId(archive.getIdValue()).setCookie(archive.getIdValue() + ".zip").setUrl(archive.getUrlValue()).setMimeType(getFilesDirPath()).setListener(new SimpleDownloadListener()).setPriority(2).setResolver(DownloadMessageHandler.INSTANCE).setExecutor(AppExecutors.INSTANCE.cachedExecutor()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        DownloadController.INSTANCE.startDownload(build);
    }

    @Nullable
    public final File getArchiveFileByMd5(@NotNull String md5) {
        Intrinsics.checkNotNullParameter(md5, "md5");
        ArrayList<VArchiveEntity> arrayList = ArchiveManager.archives;
        for (VArchiveEntity vArchiveEntity : arrayList) {
            if (Intrinsics.areEqual(md5, vArchiveEntity.getMd5())) {
                return new File(vArchiveEntity.getFilePath());
            }
        }
        return null;
    }

    @NotNull
    public final String getFilePathByMd5(@NotNull String md5) {
        Intrinsics.checkNotNullParameter(md5, "md5");
        ArrayList<VArchiveEntity> arrayList = ArchiveManager.archives;
        for (VArchiveEntity vArchiveEntity : arrayList) {
            if (Intrinsics.areEqual(md5, vArchiveEntity.getMd5())) {
                return vArchiveEntity.getFilePath();
            }
        }
        return "";
    }

    @NotNull
    public final String getFilesDirPath() {
        return (String) ArchiveManager.filesDirPath$delegate.getValue();
    }

    @NotNull
    public final VArchiveDao getArchiveDao() {
        return (VArchiveDao) ArchiveManager.archiveDao$delegate.getValue();
    }

    @NotNull
    public final ArrayList<VArchiveEntity> getArchives() {
        return ArchiveManager.archives;
    }

    public final void initialize() {
        // Idempotent. Until the posted reload finishes, archives is empty and containsMd5 returns
        // false.
        if (ArchiveManager.initialized) {
            return;
        }
        ArchiveManager.initialized = true;
        DownloadMessageHandler.INSTANCE.addStatusCallback(DownloadStatusListener.INSTANCE);
        ThreadUtils.postTask(false, false, ReloadArchivesTask.INSTANCE);
    }

    /**
     * Checks the snapshot from the last successful reloadArchives, not the database.
     */
    public final boolean containsMd5(@NotNull String md5) {
        Intrinsics.checkNotNullParameter(md5, "md5");
        return ArchiveManager.md5Set.contains(md5);
    }
}
