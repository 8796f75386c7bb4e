/*
 * Opens the official web page of the update entity it was built with, as a zero-argument callback:
 * invoke() runs openLink() and returns Unit. The entity's official URL must be non-null when the
 * callback runs.
 */
package com.gh.gamecenter.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.AppEntity;

import app.analytics.GameRouter;

public final class OpenExternalLink extends Lambda<Unit> implements Function0<Unit> {

    public final Context context;

    public final AppEntity updateEntity;

    public OpenExternalLink(Context context, AppEntity appEntity) {
        super(0);
        this.context = context;
        this.updateEntity = appEntity;
    }

    public final void openLink() {
        Context context = this.context;
        String h11 = this.updateEntity.getOfficialUrl();
        // Throws at this point instead of passing null on if the entity has no official URL.
        Intrinsics.checkNotNull(h11);
        GameRouter.openWebPage(context, h11);
    }

    @Override
    public Unit invoke() {
        openLink();
        return Unit.INSTANCE;
    }
}
