package com.gh.vspace;

import a50.a_2;

import b40.s2_2;

import b50.n0_2;

/**
 * Stateless action, so one shared INSTANCE serves every caller.
 */
public final class VDownloadManagerWrapperViewModel$DownloadCleanupAction extends n0_2<s2_2> implements a_2<s2_2> {

    public static final VDownloadManagerWrapperViewModel$DownloadCleanupAction INSTANCE = new VDownloadManagerWrapperViewModel$DownloadCleanupAction();

    public VDownloadManagerWrapperViewModel$DownloadCleanupAction() {
        super(0);
    }

    public final void invokeCleanup() {
        VHelper vHelper = VHelper.INSTANCE;
        // Skipped entirely when VSpace is not installed; nothing else is done in that case.
        if (vHelper.isVSpaceInstalled()) {
            VHelper.refreshInstalledGames$default(vHelper, true, false, null, 6, null);
        }
    }

    @Override
    public s2_2 invoke() {
        invokeCleanup();
        return s2_2.a;
    }
}
