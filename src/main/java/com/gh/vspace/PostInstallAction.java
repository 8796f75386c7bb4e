package com.gh.vspace;

import android.content.Context;

import app.utils.ToastUtils2;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import core.ThreadUtils;

/**
 * PostInstallAction class - Handles what happens once a game package is ready to be installed
 */
public final class PostInstallAction extends Lambda<Unit> implements Function0<Unit> {

    public final boolean shouldLaunchGameAfterInstallation;
    public final DownloadEntity downloadEntity;
    public final boolean isLegacyGame;
    public final Context context;

    public PostInstallAction(boolean shouldLaunchGameAfterInstallation, DownloadEntity downloadEntity, boolean isLegacyGame, Context context) {
        super(0);
        this.shouldLaunchGameAfterInstallation = shouldLaunchGameAfterInstallation;
        this.downloadEntity = downloadEntity;
        this.isLegacyGame = isLegacyGame;
        this.context = context;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the post-installation action
     */
    public final void execute() {
        // If auto-launch is enabled, launch the game
        if (shouldLaunchGameAfterInstallation) {
            // The launch is queued whether or not the install below is skipped because the path is
            // already pending.
            LaunchGameAction launchAction = new LaunchGameAction(downloadEntity, context);
            ThreadUtils.runOnMainThread(launchAction);
        }

        String gamePath = downloadEntity.getPath();

        // Skip packages that are already being installed
        if (!VHelper.INSTANCE.getPendingFilePaths().contains(gamePath)) {
            try {
                // The path is added before any install work is queued, so a repeated call for the
                // same path is skipped by the check above. PackageStatusHandler removes it again
                // when the result arrives.
                VHelper.INSTANCE.getPendingFilePaths().add(gamePath);

                if (isLegacyGame) {
                    // Legacy games are tracked separately and handed over on the main thread
                    VHelper.INSTANCE.getPendingPluginPaths().add(gamePath);

                    // Legacy paths are held in both sets, and PackageStatusHandler clears both
                    // sets for the path.
                    OpenVaPathAction openVaPathAction = new OpenVaPathAction(context, gamePath, downloadEntity);
                    ThreadUtils.runOnMainThread(openVaPathAction);

                } else {
                    InstallGameAction installAction = new InstallGameAction(downloadEntity, gamePath);
                    ThreadUtils.postTask$default(false, false, installAction, 3, null);
                }
            } catch (Exception e) {
                // Show error message to user
                ToastUtils2.showToast(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "");
            }
        }
    }
}
