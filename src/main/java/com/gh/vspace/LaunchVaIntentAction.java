/*
 * Starts a game through the legacy manager. launch() asks LegacyVaManager for an intent built from
 * the context, the path and the download's package name, then starts it with the same context.
 */
package com.gh.vspace;

import android.content.Context;

import legacy.LegacyVaManager;

import model.DownloadEntity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LaunchVaIntentAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final Context context;
    public final String path;
    public final DownloadEntity downloadEntity;

    public LaunchVaIntentAction(Context context, String path, DownloadEntity downloadEntity) {
        super(0);
        this.context = context;
        this.path = path;
        this.downloadEntity = downloadEntity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        launch();
        return Unit.INSTANCE;
    }

    public final void launch() {
        // Nothing is caught here, so a failure in startActivity propagates to whoever invokes the
        // action.
        context.startActivity(LegacyVaManager.getLaunchIntent(context, path, downloadEntity.getPackageName()));
    }
}
