/*
 * Handles the update button of the 32-bit update dialog. It logs the click under the dialog type
 * with the label "立即更新", the architecture "32位" and the entity's version, or an empty string when
 * that is null. It then opens the 32-bit update dialog built from the same entity and game.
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
 * UpdateNow32Action class - Update button for 32-bit app
 *
 * Starts the 32-bit app update
 */
public final class UpdateNow32Action extends Lambda<Unit> implements Function0<Unit> {

    public final AppEntity new32UpdateEntity;
    public final Context context;
    public final GameEntity gameEntity;
    public final String dialogType;

    /**
     * Parameters arrive in a different order from the field declarations, with dialogType first.
     */
    public UpdateNow32Action(String dialogType, AppEntity new32UpdateEntity, Context context, GameEntity gameEntity) {
        super(0);
        this.dialogType = dialogType;
        this.new32UpdateEntity = new32UpdateEntity;
        this.context = context;
        this.gameEntity = gameEntity;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the 32-bit update action
     */
    public final void execute() {
        // Log the update button click
        EventLogUtils.logUpdateDialogClick(dialogType, "立即更新", "32位",
                new32UpdateEntity.getVersion() != null ? new32UpdateEntity.getVersion() : "");

        VSpaceUpdate32NewDialogFragment.Companion.showFromEntity(context, new32UpdateEntity, gameEntity, true, true);
    }
}
