package com.gh.vspace;

import android.content.Context;

import java.io.File;

import app.utils.ToastUtils2;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * LaunchOrInstallAction class - Launches the game if it is available, otherwise installs or re-downloads it
 */
public final class LaunchOrInstallAction extends Lambda<Unit> implements Function0<Unit> {

    public final String packageName;
    public final Context context;
    public final String gameId;

    public LaunchOrInstallAction(String packageName, Context context, String gameId) {
        super(0);
        this.packageName = packageName;
        this.context = context;
        this.gameId = gameId;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the launch or install action
     */
    public final void execute() {
        // Check if app is already installed
        boolean isInstalled;
        try {
            // If the installer client throws, the local check decides instead, so a failing remote
            // call does not abort this action.
            isInstalled = VHelper.INSTANCE.getVSpaceManager().isAppInstalled(packageName);
        } catch (Exception e) {
            // Fallback to local check
            isInstalled = VHelper.isInstalledInPlugin(packageName);
        }

        // Space packages themselves launch even when neither check reports them installed.
        if (isInstalled || VHelper.isManagedPackage(packageName)) {
            // Launch directly
            VHelper.launchGamePackage$default(context, packageName, false, false, 12, null);
        } else {
            // App not installed, try to install from download record
            DownloadEntity downloadEntity = VHelper.INSTANCE.getDownloadEntity(gameId, packageName);
            // Without a download record there is nothing to install or retry, so only the toast
            // below is shown.
            if (downloadEntity != null) {
                File apkFile = new File(downloadEntity.getPath());
                // A size mismatch counts as incomplete. For example, a record of 40 MB with a 39
                // MB file on disk is downloaded again instead of installed.
                if (!apkFile.exists() || apkFile.length() != downloadEntity.getSize()) {
                    // APK file missing or incomplete - re-download
                    VHelper.INSTANCE.startDownload(downloadEntity, null);
                } else {
                    // APK file exists and is complete - install
                    VHelper.INSTANCE.install(context, downloadEntity, true);
                }
            } else {
                // No download record found
                ToastUtils2.showToast("该游戏已损坏，请重新下载");
            }
        }
    }
}
