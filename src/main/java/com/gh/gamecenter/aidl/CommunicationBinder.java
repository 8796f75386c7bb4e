/*
 * Implements the CommunicationManager stub by forwarding each remote callback to an app-wide
 * singleton. Install results go to VHelper as a status change, unzip results go to
 * ArchiveManager.notifyResult, and in-package archive results go to ArchiveManager.addLocalGame.
 */
package com.gh.gamecenter.aidl;

import com.gh.vspace.VHelper;
import com.lg.vspace.remote.model.VGameInstallerResult;

import app.archive.ArchiveManager;

import org.jetbrains.annotations.NotNull;

import app.communication.CommunicationManager;

public final class CommunicationBinder extends CommunicationManager.Stub {
    /**
     * Completing the connection triggers no action.
     */
    @Override
    public void connectionCompleted() {
    }

    @Override
    public void installGameCompleted(@NotNull String packageName, @NotNull VGameInstallerResult params) {
        VHelper.INSTANCE.onGameStatusChanged(packageName, params.status);
    }

    @Override
    public void archiveUnzipCompleted(@NotNull String packageName, boolean success) {
        ArchiveManager.INSTANCE.notifyResult(packageName, success);
    }

    @Override
    public void archiveinPackageCompleted(@NotNull String packageName, boolean success) {
        ArchiveManager.INSTANCE.addLocalGame(packageName, success);
    }
}
