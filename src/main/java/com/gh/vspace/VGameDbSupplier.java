/*
 * A shared, stateless supplier that returns the VGameDao from the VGameDatabase instance each time
 * it is invoked.
 */
package com.gh.vspace;

import com.gh.vspace.db.VGameDatabase;

import app.db.VGameDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class VGameDbSupplier extends Lambda implements kotlin.jvm.functions.Function0<VGameDao> {
    public static final VGameDbSupplier INSTANCE = new VGameDbSupplier();

    public VGameDbSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final VGameDao invoke() {
        // The database instance is fetched on every call; this class caches nothing.
        return VGameDatabase.Companion.getInstance().vGameDao();
    }
}
