/*
 * Runs a supplied install step once the virtual space manager is connected: ensure() runs the
 * closure at once on the calling thread when the manager reports a connection, and otherwise hands
 * it to VHelper.startVSpace with both flags false.
 */
package com.gh.vspace;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EnsureVaInstalledAction extends Lambda implements kotlin.jvm.functions.Function0<Unit> {
    public final kotlin.jvm.functions.Function0<Unit> installClosure;

    public EnsureVaInstalledAction(kotlin.jvm.functions.Function0<Unit> installClosure) {
        super(0);
        this.installClosure = installClosure;
    }

    @Override
    public Unit invoke() {
        ensure();
        return Unit.INSTANCE;
    }

    public final void ensure() {
        if (VHelper.access$getVSpaceManager(VHelper.INSTANCE).isConnected()) {
            installClosure.invoke();
        } else {
            VHelper.INSTANCE.startVSpace(false, false, installClosure);
        }
    }
}
