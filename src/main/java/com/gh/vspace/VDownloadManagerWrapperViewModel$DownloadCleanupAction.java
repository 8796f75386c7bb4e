/*
 * Runs as a background task: when VHelper.isVSpaceInstalled() is true, it calls
 * refreshInstalledGames$default with true as the first flag, and otherwise it does nothing. The
 * view model's constructor hands the single shared INSTANCE to AdManager.runInBackground$default.
 */
package com.gh.vspace;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class VDownloadManagerWrapperViewModel$DownloadCleanupAction extends Lambda<Unit> implements Function0<Unit> {

    public static final VDownloadManagerWrapperViewModel$DownloadCleanupAction INSTANCE = new VDownloadManagerWrapperViewModel$DownloadCleanupAction();

    public VDownloadManagerWrapperViewModel$DownloadCleanupAction() {
        super(0);
    }

    public final void invokeCleanup() {
        VHelper vHelper = VHelper.INSTANCE;
        if (vHelper.isVSpaceInstalled()) {
            VHelper.refreshInstalledGames$default(vHelper, true, false, null, 6, null);
        }
    }

    @Override
    public Unit invoke() {
        invokeCleanup();
        return Unit.INSTANCE;
    }
}
