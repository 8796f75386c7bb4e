package com.lg.vspace.archive.db;

import android.content.Context;

import runtime.HostCore;

import annotations3.l_2;

import functions.a_2;

import zb0.l0_2;
import zb0.n0_2;

/**
 * Builds the shared database from the host context. HostCore must be ready before the first
 * getInstance().
 */
public final class VGameDatabaseInitializer extends n0_2<VGameDatabase> implements a_2<VGameDatabase> {
    public final static VGameDatabaseInitializer INSTANCE = new VGameDatabaseInitializer();

    public VGameDatabaseInitializer() {
        super(0);
    }

    @Override // yb0.a_2
    @l_2
    public final VGameDatabase invoke() {
        VGameDatabase.VGameDatabaseCompanion vGameDatabaseCompanion = VGameDatabase.Companion;
        Context x = HostCore.get().getContext();
        l0_2.o(x, "getContext(...)");
        return vGameDatabaseCompanion.buildDatabase(x);
    }
}
