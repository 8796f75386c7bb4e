package com.gh.vspace;

import oc0.l_2;

import provider.VaRepositoryProvider;

import repository.VSpaceRepository;

import u40.n0_2;

/**
 * Returns the repository from VaRepositoryProvider on every call. It keeps no state itself.
 */
public final class VaRepositorySupplier extends n0_2 implements t40.a_2<VSpaceRepository> {
    public static final VaRepositorySupplier INSTANCE = new VaRepositorySupplier();

    public VaRepositorySupplier() {
        super(0);
    }

    @Override
    @l_2
    public final VSpaceRepository invoke() {
        return VaRepositoryProvider.Companion.getRepository();
    }
}
