package com.gh.vspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * RefreshPendingAction class - Refreshes the space state and runs pending actions
 */
public final class RefreshPendingAction extends Lambda<Unit> implements Function0<Unit> {

    public final boolean shouldCheckUpdate;

    public RefreshPendingAction(boolean shouldCheckUpdate) {
        super(0);
        this.shouldCheckUpdate = shouldCheckUpdate;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the refresh pending action
     */
    public final void execute() {
        // State is refreshed before the pending actions run, so they see the updated state.
        VHelper.INSTANCE.refreshInstalledGames();

        // Invoke all pending callbacks, removing each one after it ran
        for (Function0<Unit> callback : VHelper.pendingCallbacks) {
            callback.invoke();
            VHelper.pendingCallbacks.remove(callback);
        }

        // The update check runs last, after every pending action.
        if (shouldCheckUpdate) {
            VHelper.access$syncInstalledToRepository(VHelper.INSTANCE);
        }
    }
}
