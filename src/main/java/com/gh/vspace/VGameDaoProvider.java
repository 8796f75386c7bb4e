/*
 * A zero-argument lambda, shared as a singleton, that returns the game DAO of the current
 * VGameDatabase instance each time it is invoked, rather than when the lambda is created.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import app.db.VGameDao;

import com.gh.vspace.db.VGameDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VGameDaoProvider extends Lambda<VGameDao> implements Function0<VGameDao> {
    public static final VGameDaoProvider INSTANCE = new VGameDaoProvider();

    public VGameDaoProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final VGameDao invoke() {
        return VGameDatabase.companion.getInstance().gameDao();
    }
}
