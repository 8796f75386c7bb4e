/*
 * Handles the update button of the 32-bit update dialog. It logs the click under the label "立即更新"
 * with architecture "32位" and the new entity's version, and then opens
 * VSpaceUpdate32NewDialogFragment for that update entity and the game.
 */
package com.gh.vspace;

import android.content.Context;

import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Update32ImmediateTask extends Lambda implements Function0 {
    public final String $dialogType;
    public final AppEntity $new32UpdateEntity;
    public final Context $context;
    public final GameEntity $gameEntity;

    public Update32ImmediateTask(String dialogType, AppEntity new32UpdateEntity, Context context, GameEntity gameEntity) {
        super(0);
        this.$dialogType = dialogType;
        this.$new32UpdateEntity = new32UpdateEntity;
        this.$context = context;
        this.$gameEntity = gameEntity;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        String dialogType = this.$dialogType;
        String version = this.$new32UpdateEntity.getVersion();
        // A missing version is logged as an empty string instead of null.
        if (version == null) {
            version = "";
        }
        AnalyticsTracker.logVSpaceUpdateDialogClick(dialogType, "立即更新", "32位", version);
        // The dialog opens after the log call, with both boolean arguments set to true.
        VSpaceUpdate32NewDialogFragment.Companion.show(this.$context, this.$new32UpdateEntity, this.$gameEntity, true, true);
    }
}
