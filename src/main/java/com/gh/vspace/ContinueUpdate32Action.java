package com.gh.vspace;

import com.gh.gamecenter.entity.AppEntity;

import app.analytics.EventLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ContinueUpdate32Action class - 32-bit continue button functionality
 *
 * Logs click and invokes callback unless the launch is blocked
 */
public final class ContinueUpdate32Action extends Lambda<Unit> implements Function0<Unit> {

    public final String dialogType;
    public final AppEntity new32UpdateEntity;
    public final Function0<Unit> callback;

    public ContinueUpdate32Action(String dialogType, AppEntity new32UpdateEntity, Function0<Unit> callback) {
        super(0);
        this.dialogType = dialogType;
        this.new32UpdateEntity = new32UpdateEntity;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the continue 32-bit callback action
     */
    public final void execute() {
        // Log the click event
        EventLogUtils.logUpdateDialogClick(dialogType, "继续游戏", "32位",
                new32UpdateEntity.getVersion() != null ? new32UpdateEntity.getVersion() : "");

        // The click is logged even when the launch is blocked, but the callback then does not run,
        // so the launch stops here. A null version is logged as an empty string.
        if (!new32UpdateEntity.isBlockingLaunch()) {
            callback.invoke();
        }
    }
}
