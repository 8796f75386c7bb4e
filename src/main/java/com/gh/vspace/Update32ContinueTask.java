/*
 * Handles the continue button of the 32-bit update dialog. It logs the click with architecture
 * "32位" and the new entity's version, and then runs the captured callback unless the update blocks
 * launch.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.AppEntity;

import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Update32ContinueTask extends Lambda implements Function0 {
    public final String $dialogType;
    public final AppEntity $new32UpdateEntity;
    public final Function0<Unit> $callback;

    public Update32ContinueTask(String dialogType, AppEntity new32UpdateEntity, Function0<Unit> callback) {
        super(0);
        this.$dialogType = dialogType;
        this.$new32UpdateEntity = new32UpdateEntity;
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        String dialogType = this.$dialogType;
        String version = this.$new32UpdateEntity.getVersion();
        // A null version is logged as an empty string.
        if (version == null) {
            version = "";
        }
        AnalyticsTracker.logVSpaceUpdateDialogClick(dialogType, "继续游戏", "32位", version);
        // When the update blocks launch, the click is still logged but the callback is never run.
        if (this.$new32UpdateEntity.isBlockingLaunch()) {
            return;
        }
        this.$callback.invoke();
    }
}
