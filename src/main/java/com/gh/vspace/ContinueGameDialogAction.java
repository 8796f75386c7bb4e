package com.gh.vspace;

import app.analytics.EventLogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ContinueGameDialogAction class - 继续游戏 button handler
 *
 * Logs the click event and invokes the callback to continue game launch
 */
public final class ContinueGameDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final String dialogType;
    public final String keyArchitecture;
    public final String keyTargetVaVersion;
    public final Function0<Unit> callback;

    /**
     * Architecture and target version feed only the click log. The callback runs unconditionally,
     * unlike ContinueUpdate32Action, which checks whether the launch is blocked.
     */
    public ContinueGameDialogAction(String dialogType, String keyArchitecture, String keyTargetVaVersion, Function0<Unit> callback) {
        super(0);
        this.dialogType = dialogType;
        this.keyArchitecture = keyArchitecture;
        this.keyTargetVaVersion = keyTargetVaVersion;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the continue game button action
     */
    public final void execute() {
        // Log the click event with context information
        EventLogUtils.logUpdateDialogClick(dialogType, "继续游戏", keyArchitecture, keyTargetVaVersion);
        // Invoke callback to continue launching game
        callback.invoke();
    }
}
