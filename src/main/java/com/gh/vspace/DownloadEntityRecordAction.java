/*
 * Wraps one download entity as a no-argument callback that, when run, asks VHelper to show the
 * game-installed dialog for that entity. PackageStatusHandler schedules it on the main thread
 * after a successful install.
 */
package com.gh.vspace;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DownloadEntityRecordAction class - Records the installed download entity
 */
public final class DownloadEntityRecordAction extends Lambda<Unit> implements Function0<Unit> {

    public final DownloadEntity downloadEntity;

    public DownloadEntityRecordAction(DownloadEntity downloadEntity) {
        super(0);
        this.downloadEntity = downloadEntity;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the download entity recording action
     */
    public final void execute() {
        VHelper.access$showGameInstalledDialog(VHelper.INSTANCE, downloadEntity);
    }
}
