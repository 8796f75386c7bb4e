package com.lg.core.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import q90.b_2;

/**
 * Lazy initializer for BaseActivity.disposables; each invoke returns a new b_2.
 */
public final class DisposablesInitializer extends Lambda<b_2> implements Function0<b_2> {

    public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

    @Override
    @NotNull
    public final b_2 invoke() {
        return new b_2();
    }

    public DisposablesInitializer() {
        super(0);
    }
}
