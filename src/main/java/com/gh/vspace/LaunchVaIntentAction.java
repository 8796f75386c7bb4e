package com.gh.vspace;

import android.content.Context;

import legacy.LegacyVaManager;

import model.DownloadEntity;

import u30.m2_2;

import u40.n0_2;

public final class LaunchVaIntentAction extends n0_2 implements t40.a_2<m2_2> {
    public final Context context;
    public final String path;
    public final DownloadEntity downloadEntity;

    public LaunchVaIntentAction(Context context, String path, DownloadEntity downloadEntity) {
        super(0);
        this.context = context;
        this.path = path;
        this.downloadEntity = downloadEntity;
    }

    @Override // t40.a_2
    public m2_2 invoke() {
        launch();
        return m2_2.a;
    }

    /**
     * Opens the legacy manager's launch intent for this path and package. Unlike StartGameAction,
     * a startActivity failure is not caught here.
     */
    public final void launch() {
        context.startActivity(LegacyVaManager.getLaunchIntent(context, path, downloadEntity.getPackageName()));
    }
}
