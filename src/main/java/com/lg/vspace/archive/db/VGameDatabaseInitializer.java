/*
 * Supplies the lazy factory behind VGameDatabase.instanceLazy. When invoked, it takes the host
 * Context from HostCore and passes it to the companion's buildDatabase. One shared INSTANCE serves
 * as the factory.
 */
package com.lg.vspace.archive.db;

import android.content.Context;

import runtime.HostCore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VGameDatabaseInitializer extends Lambda<VGameDatabase> implements Function0<VGameDatabase> {
    public final static VGameDatabaseInitializer INSTANCE = new VGameDatabaseInitializer();

    public VGameDatabaseInitializer() {
        // Arity zero, matching Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final VGameDatabase invoke() {
        VGameDatabase.VGameDatabaseCompanion vGameDatabaseCompanion = VGameDatabase.Companion;
        Context x = HostCore.get().getContext();
        // Fails fast with a message naming getContext if the host has no Context yet, instead of
        // passing null to the builder.
        Intrinsics.checkNotNullExpressionValue(x, "getContext(...)");
        return vGameDatabaseCompanion.buildDatabase(x);
    }
}
