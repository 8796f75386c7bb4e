package com.gh.vspace;

import com.gh.vspace.db.VGameDatabase;

import app.db.VGameDao;

import oc0.l_2;

import u40.n0_2;

/**
 * Returns the DAO from the shared game database instance on every call.
 */
public final class VGameDbSupplier extends n0_2 implements t40.a_2<VGameDao> {
    public static final VGameDbSupplier INSTANCE = new VGameDbSupplier();

    public VGameDbSupplier() {
        super(0);
    }

    @Override
    @l_2
    public final VGameDao invoke() {
        return VGameDatabase.Companion.getInstance().vGameDao();
    }
}
