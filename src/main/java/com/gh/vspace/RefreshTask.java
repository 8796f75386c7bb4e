/*
 * Refreshes the installed games list. It then runs each callback queued in
 * VHelper.pendingCallbacks and removes it, and it syncs the installed games to the repository when
 * the constructor flag asks for that.
 */
package com.gh.vspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshTask extends Lambda implements Function0 {
    public final boolean $shouldCheckUpdate;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        VHelper.INSTANCE.refreshInstalledGames();
        for (Function0 callback : VHelper.pendingCallbacks) {
            callback.invoke();
            VHelper.pendingCallbacks.remove(callback);
        }
        // The sync happens only after the refresh and the callbacks.
        if ($shouldCheckUpdate) {
            VHelper.access$syncInstalledToRepository(VHelper.INSTANCE);
        }
    }

    public RefreshTask(boolean shouldCheckUpdate) {
        super(0);
        this.$shouldCheckUpdate = shouldCheckUpdate;
    }
}
