/*
 * Starts the install screen for a downloaded file. RemoteInstallerClient builds an install intent
 * from the file path and the entity's package name, and the given context starts it. No exception
 * is caught, so a failure in building or starting the intent reaches the caller.
 */
package com.gh.vspace;

import android.content.Context;
import android.content.Intent;

import app.resources2.RemoteInstallerClient;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenVaPathAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context $context;
    public final String $path;
    public final DownloadEntity $downloadEntity;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public OpenVaPathAction(Context context, String path, DownloadEntity downloadEntity) {
        super(0);
        this.$context = context;
        this.$path = path;
        this.$downloadEntity = downloadEntity;
    }

    public final void execute() {
        Intent installIntent = RemoteInstallerClient.createInstallIntent(this.$context, this.$path, this.$downloadEntity.getPackageName());
        this.$context.startActivity(installIntent);
    }
}
