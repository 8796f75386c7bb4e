/*
 * Handles the continue button of a space update dialog: when invoked, it logs the click under the
 * label "继续游戏" with the captured dialog type, architecture and target version, and then runs the
 * captured callback.
 */
package com.gh.vspace;

import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueDialogTask extends Lambda implements Function0 {
    public final String $dialogType;
    public final String $keyArchitecture;
    public final String $keyTargetVaVersion;
    public final Function0<Unit> $callback;

    public ContinueDialogTask(String dialogType, String keyArchitecture, String keyTargetVaVersion, Function0<Unit> callback) {
        super(0);
        this.$dialogType = dialogType;
        this.$keyArchitecture = keyArchitecture;
        this.$keyTargetVaVersion = keyTargetVaVersion;
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // Logging comes before the callback, so the click is recorded even if the callback throws.
        AnalyticsTracker.logVSpaceUpdateDialogClick(this.$dialogType, "继续游戏", this.$keyArchitecture, this.$keyTargetVaVersion);
        this.$callback.invoke();
    }
}
