/*
 * Decides what happens when a virtual-space game is opened. It checks the space repository for the
 * package and falls back to the plugin package check if that query throws. It launches directly if
 * the package is installed there or in the plugin. Otherwise it looks up the download entity by
 * game id and package. A missing or wrong-sized file re-applies an update to that download, a
 * complete file starts the download with the true flag, and a missing entity shows a damaged-game
 * toast.
 */
package com.gh.vspace;

import android.content.Context;

import java.io.File;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.toast.ToastHelper;

public final class InstalledCheckTask extends Lambda implements Function0 {
    public final String $packageName;
    public final Context $context;
    public final String $gameId;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // Check whether the package is installed in the virtual space.
        boolean isInstalled;
        try {
            isInstalled = VHelper.INSTANCE.getVSpaceRepository().isAppInstalled($packageName);
        } catch (Exception e) {
            isInstalled = VHelper.isPluginGamePackage($packageName);
        }

        boolean shouldLaunchDirectly = isInstalled || VHelper.isInstalledInPlugin($packageName);
        if (shouldLaunchDirectly) {
            VHelper.launchGame$default($context, $packageName, false, false, 12, null);
            return;
        }

        // Not installed: look up the downloaded file of the game.
        DownloadEntity downloadEntity = VHelper.findDownloadEntity($gameId, $packageName);
        if (downloadEntity != null) {
            File downloadFile = new File(downloadEntity.getPath());
            long fileLength = downloadFile.length();
            // Completeness is judged by existence and byte length alone; a missing file reports
            // length 0, which the exists check covers.
            if (!downloadFile.exists() || fileLength != downloadEntity.getSize()) {
                // Downloaded file is missing or incomplete.
                VHelper.INSTANCE.applyUpdateToDownload(downloadEntity, null);
            } else {
                // Downloaded file is complete.
                VHelper.INSTANCE.startDownload($context, downloadEntity, true);
            }
        } else {
            ToastHelper.show("该游戏已损坏，请重新下载");
        }
    }

    public InstalledCheckTask(String packageName, Context context, String gameId) {
        super(0);
        this.$packageName = packageName;
        this.$context = context;
        this.$gameId = gameId;
    }
}
