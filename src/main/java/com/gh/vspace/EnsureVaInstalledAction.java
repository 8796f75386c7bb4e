package com.gh.vspace;

import u30.m2_2;

import u40.n0_2;

public final class EnsureVaInstalledAction extends n0_2 implements t40.a_2<m2_2> {
    public final t40.a_2<m2_2> installClosure;

    public EnsureVaInstalledAction(t40.a_2<m2_2> installClosure) {
        super(0);
        this.installClosure = installClosure;
    }

    @Override
    public m2_2 invoke() {
        ensure();
        return m2_2.a;
    }

    /**
     * Runs the install closure now when the helper is connected. Otherwise the closure is handed
     * to startVSpace.
     */
    public final void ensure() {
        if (VHelper.getVaHelperState(VHelper.INSTANCE).isConnected()) {
            installClosure.invoke();
        } else {
            VHelper.INSTANCE.startVSpace(false, false, installClosure);
        }
    }
}
