/*
 * Handles the result code of installing one package into the space, where 0 means success. It
 * clears the package's download path from VHelper's pending path sets, then either saves the game
 * record and broadcasts an install event or reports the failure. It then drops this package from
 * VHelper.installFiles, counts failures, starts another queued file, and runs
 * PendingLaunchNotifier once the queue is empty.
 */
package com.gh.vspace;

import android.database.sqlite.SQLiteFullException;

import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.vspace.db.VGameEntity;
import com.fenrovio.assistant.HaloApp;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import app.download4.InstallEventHandler;

import app.tracking.ExtensionsKt;

import app.utils.ToastUtils2;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import core.ThreadUtils;

/**
 * PackageStatusHandler class - Handles the result of a game installation in the space
 *
 * A status of 0 means the installation succeeded
 */
public final class PackageStatusHandler extends Lambda<Unit> implements Function0<Unit> {

    public final String packageName;
    public final int status;

    public PackageStatusHandler(String packageName, int status) {
        super(0);
        this.packageName = packageName;
        this.status = status;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the package status handling
     */
    public final void execute() {
        // A package missing from packageGameIds is looked up with an empty game id rather than
        // null.
        String gameId = VHelper.packageGameIds.get(packageName) != null ? VHelper.packageGameIds.get(packageName) : "";

        DownloadEntity downloadEntity = VHelper.INSTANCE.getDownloadEntity(gameId, packageName);
        if (downloadEntity != null) {
            // 清理两个集合中游戏 apk 文件路径
            VHelper.INSTANCE.getPendingFilePaths().remove(downloadEntity.getPath());
            VHelper.INSTANCE.getPendingPluginPaths().remove(downloadEntity.getPath());
            if (status == 0) {
                // The entity is marked as no longer an update, and its launch_count meta value is
                // reset to "0" before it is saved.
                downloadEntity.setUpdate(false);
                ExtensionsKt.setMetaValue(downloadEntity, "launch_count", "0");

                try {
                    // 保存游戏记录
                    VHelper.INSTANCE.getGameDatabase().insert(VGameEntity.Companion.fromDownloadEntity(downloadEntity));
                    VHelper.INSTANCE.reloadVGameEntities();
                } catch (SQLiteFullException ignored) {
                    ToastUtils2.showToast("存储空间不足，安装失败");

                    // Report installation failure
                    VHelper.INSTANCE.getLaunchingLiveData().postValue(true);
                    return;
                }
                VHelper.INSTANCE.updateInstalledGames(null);

                if (VHelper.isManagedPackage(packageName)) {
                    VHelper.INSTANCE.refreshInstalledGames();
                }

                EBPackage ebp = new EBPackage("安装",
                        packageName, "unknown", false);
                ebp.setGameId(downloadEntity.getGameId());
                ebp.setVGame(true);
                InstallEventHandler.onPackageEvent$default(ebp, null, 2, null);

                // 记录游戏安装记录
                ThreadUtils.runOnMainThread(new DownloadEntityRecordAction(downloadEntity));

                // Report installation success
                VHelper.INSTANCE.getMessageLiveData().postValue(packageName);
            } else {
                // The toast shows only when this package's launch flag is true; the launching
                // state gets true either way.
                if (Boolean.TRUE.equals(VHelper.launchFlags.get(packageName))) {
                    ToastUtils2.showToast("启动异常，请重新启动游戏试试");
                }
                VHelper.INSTANCE.getLaunchingLiveData().postValue(true);
            }
            VHelper.launchFlags.remove(packageName);
        } else if (status == 0) {
            // Without a download record, a success still updates the installed games, and
            // refreshes them first only when the plugin flag is on.
            if (VHelper.access$getPluginEnabled$p()) {
                VHelper.INSTANCE.refreshInstalledGames();
            }
            VHelper.INSTANCE.updateInstalledGames(null);
        }

        if (VHelper.installFiles.size() != 0) {
            File targetFile = null;

            // 移除当前包的待安装文件，并记住剩下的最后一个文件
            Iterator<Map.Entry<String, File>> it = VHelper.installFiles.entrySet().iterator();
            // Example: files are queued for a, b and c, and this call is for b with a failing
            // status. Then b is removed along with its paths, the failure count rises by one, and
            // targetFile ends as c, the last other entry iterated.
            while (it.hasNext()) {
                Map.Entry<String, File> entry = it.next();
                if (entry.getKey().equals(packageName)) {
                    it.remove();
                    File file = entry.getValue();
                    String gamePath = file.getPath();

                    VHelper.INSTANCE.getPendingFilePaths().remove(gamePath);
                    VHelper.INSTANCE.getPendingPluginPaths().remove(gamePath);

                    if (status != 0) {
                        VHelper.access$setPendingInstallCount$p(VHelper.access$getPendingInstallCount$p() + 1);
                    }
                } else {
                    targetFile = entry.getValue();
                }
            }

            // 继续安装下一个文件
            if (targetFile != null) {
                VHelper.INSTANCE.installFile(HaloApp.getInstance(), targetFile);
            }

            // 全部处理完后通知结果
            if (VHelper.installFiles.size() == 0) {
                // When the queue is now empty, the notifier reports success only if the failure
                // count is zero.
                ThreadUtils.runOnMainThread(PendingLaunchNotifier.INSTANCE);
            }
        }
    }
}
