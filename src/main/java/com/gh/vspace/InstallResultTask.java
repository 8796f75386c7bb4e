/*
 * Handles the result of a virtual-space install for one package, where status 0 means success. It
 * finds the download entity and clears its path from both pending sets. On success it stores the
 * game in the database, refreshes state, posts an install event and queues the installed dialog.
 * On failure it only updates the launching state. In both cases it then advances VHelper's queue
 * of files awaiting install, starts the next file, and notifies observers once the queue is empty.
 */
package com.gh.vspace;

import android.database.sqlite.SQLiteFullException;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.vspace.db.VGameEntity;
import com.fenrovio.assistant.HaloApp;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import com.gh.download.DownloadEntity;

import app.download4.InstallEventHandler;

import executor.TaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.toast.ToastHelper;

public final class InstallResultTask extends Lambda implements Function0 {
    public final String $packageName;
    public final int $status;

    public InstallResultTask(String packageName, int status) {
        super(0);
        this.$packageName = packageName;
        this.$status = status;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        String gameId = (String) VHelper.getPackageGameIds().get(this.$packageName);
        // An unknown package maps to an empty game id, so the lookup still runs with a non-null
        // id.
        String gameIdOrEmpty = gameId == null ? "" : gameId;
        VHelper vHelper = VHelper.INSTANCE;
        DownloadEntity downloadEntity = VHelper.findDownloadEntity(gameIdOrEmpty, this.$packageName);
        if (downloadEntity != null) {
            // The paths are cleared whatever the status, so the same file passes
            // InstallFinishTask's duplicate check again after a success or a failure.
            VHelper.access$getPendingFilePaths(vHelper).remove(downloadEntity.getPath());
            VHelper.access$getPendingPluginPaths(vHelper).remove(downloadEntity.getPath());
            if (this.$status == 0) {
                downloadEntity.setUpdate(false);
                // Resets the launch counter, which is stored on the entity as text metadata.
                ExtensionsKt.putMeta(downloadEntity, "launch_count", "0");
                try {
                    vHelper.getGameDatabase().insert(VGameEntity.Companion.fromDownloadEntity(downloadEntity));
                    vHelper.reloadVGameEntities();
                } catch (SQLiteFullException e) {
                    ToastHelper.show("存储空间不足，安装失败");
                    VHelper.INSTANCE.getLaunchingLiveData().postValue(Boolean.TRUE);
                    return;
                }
                vHelper.refreshInstalledGames();
                if (VHelper.isInstalledInPlugin(this.$packageName)) {
                    VHelper.refreshInstalledState(vHelper);
                }
                EBPackage ebp = new EBPackage("安装", this.$packageName, "unknown", false, 8, null);
                ebp.setGameId(downloadEntity.getGameId());
                ebp.setVGame(true);
                InstallEventHandler.onPackageEvent$default(ebp, null, 2, null);
                TaskRunner.runOnUiThread(new PostInstallTask(downloadEntity));
                vHelper.getMessageLiveData().postValue(this.$packageName);
            } else {
                // The toast appears only when a launch was flagged for this package, but the
                // launching state is posted in either case.
                if (Intrinsics.areEqual(VHelper.getLaunchFlags().get(this.$packageName), Boolean.TRUE)) {
                    ToastHelper.show("启动异常，请重新启动游戏试试");
                }
                vHelper.getLaunchingLiveData().postValue(Boolean.TRUE);
            }
            VHelper.getLaunchFlags().remove(this.$packageName);
        } else if (this.$status == 0) {
            if (VHelper.isPluginEnabled()) {
                VHelper.refreshInstalledState(vHelper);
            }
            vHelper.refreshInstalledGames();
        }
        // The entry for this package is removed, and the last other entry met in iteration order
        // becomes the next file to install.
        if (VHelper.getInstallFiles().size() != 0) {
            Iterator<Map.Entry<String, File>> it = VHelper.getInstallFiles().entrySet().iterator();
            File file = null;
            while (it.hasNext()) {
                Map.Entry<String, File> next = it.next();
                if (Intrinsics.areEqual(next.getKey(), this.$packageName)) {
                    it.remove();
                    String path = next.getValue().getPath();
                    VHelper.access$getPendingFilePaths(vHelper).remove(path);
                    VHelper.access$getPendingPluginPaths(vHelper).remove(path);
                    // Only failed results count toward pendingInstallCount, and ObserverNotifyTask
                    // reports success only while that count is zero.
                    if (this.$status != 0) {
                        VHelper.setPendingInstallCount(VHelper.getPendingInstallCount() + 1);
                    }
                } else {
                    // Example: with entries for packages a and b and a result for a with nonzero
                    // status, a's entry is dropped, the count rises by one and b's file is
                    // installed next.
                    file = next.getValue();
                }
            }
            if (file != null) {
                VHelper.access$installFile(VHelper.INSTANCE, HaloApp.getInstance(), file);
            }
            // Observers are notified only after the queue has drained.
            if (VHelper.getInstallFiles().size() == 0) {
                TaskRunner.runOnUiThread(ObserverNotifyTask.INSTANCE);
            }
        }
    }
}
