/*
 * Handles the update button of the space update dialog. It logs the click with the dialog type,
 * the label "立即更新" and the caller's architecture and target version strings, then opens
 * VSpaceDialogFragment with the 64-bit and 32-bit entities and the game.
 */
package com.gh.vspace;

import android.content.Context;

import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.analytics.EventLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * UpdateNowDialogAction class - 立即更新 button handler
 *
 * Logs the click and starts the update with both architectures
 */
public final class UpdateNowDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final String dialogType;
    public final String keyArchitecture;
    public final String keyTargetVaVersion;
    public final Context context;
    public final AppEntity appEntity64;
    public final AppEntity appEntity32;
    public final GameEntity gameEntity;

    /**
     * Argument order matches the field order. keyArchitecture and keyTargetVaVersion are used only
     * for logging, and appEntity64 and appEntity32 only for the dialog.
     */
    public UpdateNowDialogAction(String dialogType, String keyArchitecture, String keyTargetVaVersion, Context context, AppEntity appEntity64, AppEntity appEntity32, GameEntity gameEntity) {
        super(0);
        this.dialogType = dialogType;
        this.keyArchitecture = keyArchitecture;
        this.keyTargetVaVersion = keyTargetVaVersion;
        this.context = context;
        this.appEntity64 = appEntity64;
        this.appEntity32 = appEntity32;
        this.gameEntity = gameEntity;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the update now button action
     */
    public final void execute() {
        // Log the click event with context information
        EventLogUtils.logUpdateDialogClick(dialogType, "立即更新", keyArchitecture, keyTargetVaVersion);
        // The log call comes first, so the click is recorded before the dialog opens.
        VSpaceDialogFragment.Companion.show(context, appEntity64, appEntity32, gameEntity, true, true);
    }
}
