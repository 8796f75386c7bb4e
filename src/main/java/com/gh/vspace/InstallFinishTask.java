/*
 * Runs once a game download has finished. It can first queue a game launch on the UI thread. It
 * then records the file path in VHelper's pending file set so that the same file is not installed
 * twice at once. A legacy game is also added to the pending plugin set and handed to a launch
 * intent on the UI thread, while any other game is installed on a worker thread. Exceptions thrown
 * while dispatching are shown as a toast.
 */
package com.gh.vspace;

import android.content.Context;

import com.gh.download.DownloadEntity;

import executor.TaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.toast.ToastHelper;

public final class InstallFinishTask extends Lambda implements Function0 {
    public final boolean $shouldLaunchGameAfterInstallation;
    public final DownloadEntity $downloadEntity;
    public final boolean $isLegacyGame;
    public final Context $context;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The launch is queued before the duplicate check, so a repeated call can still start the
        // game even when the install step is skipped.
        if ($shouldLaunchGameAfterInstallation) {
            TaskRunner.runOnUiThread(new StartGameAction($downloadEntity, $context));
        }

        // Skip files that are already being installed.
        String path = $downloadEntity.getPath();
        if (VHelper.access$getPendingFilePaths(VHelper.INSTANCE).contains(path)) {
            return;
        }

        try {
            // InstallResultTask removes this path from both pending sets when the install result
            // for the package arrives; until then, further calls for the same file return early
            // above.
            VHelper.access$getPendingFilePaths(VHelper.INSTANCE).add(path);

            if ($isLegacyGame) {
                VHelper.access$getPendingPluginPaths(VHelper.INSTANCE).add(path);
                TaskRunner.runOnUiThread(new LaunchVaIntentAction($context, path, $downloadEntity));
            } else {
                TaskRunner.runOnWorkerThread$default(
                    false,
                    false,
                    new InstallVaAction($downloadEntity, path),
                    3,
                    null
                );
            }
        } catch (Exception e) {
            // A null message falls back to an empty toast text.
            String errorMessage = e.getLocalizedMessage();
            ToastHelper.show(errorMessage != null ? errorMessage : "");
        }
    }

    public InstallFinishTask(boolean shouldLaunchGameAfterInstallation, DownloadEntity downloadEntity, boolean isLegacyGame, Context context) {
        super(0);
        this.$shouldLaunchGameAfterInstallation = shouldLaunchGameAfterInstallation;
        this.$downloadEntity = downloadEntity;
        this.$isLegacyGame = isLegacyGame;
        this.$context = context;
    }
}
