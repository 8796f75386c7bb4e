/*
 * Holds a download entity so that VHelper's game-installed dialog can be shown for it;
 * InstallResultTask queues it on the UI thread after a successful install.
 */
package com.gh.vspace;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostInstallTask extends Lambda implements Function0 {
    public final DownloadEntity $downloadEntity;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        VHelper.access$showGameInstalledDialog(VHelper.INSTANCE, this.$downloadEntity);
    }

    public PostInstallTask(DownloadEntity downloadEntity) {
        super(0);
        this.$downloadEntity = downloadEntity;
    }
}
