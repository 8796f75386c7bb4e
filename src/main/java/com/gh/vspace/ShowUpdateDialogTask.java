/*
 * Handles the update button of a space update dialog. It logs the click under the label "立即更新"
 * with the captured dialog type, architecture and target version, and then opens
 * VSpaceDialogFragment with the captured 64-bit and 32-bit app entities and the game entity.
 * ContinueDialogTask logs through the same tracker call with a different label.
 */
package com.gh.vspace;

import android.content.Context;

import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowUpdateDialogTask extends Lambda implements Function0 {
    public final String $dialogType;
    public final String $keyArchitecture;
    public final String $keyTargetVaVersion;
    public final Context $context;
    public final AppEntity $appEntity64;
    public final AppEntity $appEntity32;
    public final GameEntity $gameEntity;

    public ShowUpdateDialogTask(String dialogType, String keyArchitecture, String keyTargetVaVersion, Context context, AppEntity appEntity64, AppEntity appEntity32, GameEntity gameEntity) {
        super(0);
        this.$dialogType = dialogType;
        this.$keyArchitecture = keyArchitecture;
        this.$keyTargetVaVersion = keyTargetVaVersion;
        this.$context = context;
        this.$appEntity64 = appEntity64;
        this.$appEntity32 = appEntity32;
        this.$gameEntity = gameEntity;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        AnalyticsTracker.logVSpaceUpdateDialogClick(this.$dialogType, "立即更新", this.$keyArchitecture, this.$keyTargetVaVersion);
        // The dialog opens only after the click is logged, with both boolean arguments set to
        // true.
        VSpaceDialogFragment.Companion.show(this.$context, this.$appEntity64, this.$appEntity32, this.$gameEntity, true, true);
    }
}
