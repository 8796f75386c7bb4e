/*
 * A shared, stateless supplier that returns VaRepositoryProvider.Companion.getRepository() on each
 * call and keeps no cache of its own.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import provider.VaRepositoryProvider;

import repository.VSpaceRepository;

import kotlin.jvm.internal.Lambda;

public final class VaRepositorySupplier extends Lambda implements kotlin.jvm.functions.Function0<VSpaceRepository> {
    public static final VaRepositorySupplier INSTANCE = new VaRepositorySupplier();

    public VaRepositorySupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final VSpaceRepository invoke() {
        return VaRepositoryProvider.Companion.getRepository();
    }
}
