/*
 * Runs an install closure at once when VHelper's VSpaceManager reports a connection. Otherwise it
 * hands the closure to bindVaService instead of running it here.
 */
package com.gh.vspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallGuardAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $installClosure;

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public InstallGuardAction(Function0<Unit> function0) {
        super(0);
        this.$installClosure = function0;
    }

    public final void execute() {
        VHelper vHelper = VHelper.INSTANCE;
        if (vHelper.getVSpaceManager().isConnected()) {
            this.$installClosure.invoke();
        } else {
            vHelper.bindVaService(false, false, this.$installClosure);
        }
    }
}
