/*
 * A zero-argument Kotlin function that builds a new, empty CompositeDisposable on each invoke. Its
 * stateless INSTANCE is handed to LazyKt.lazy, so each BaseActivity gets its own container on
 * first access.
 */
package com.lg.core.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Lazy initializer for BaseActivity.disposables; each invoke returns a new CompositeDisposable.
 */
public final class DisposablesInitializer extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {

    public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    public DisposablesInitializer() {
        super(0);
    }
}
