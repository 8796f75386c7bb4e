/*
 * A function object whose invoke() builds a new RetrofitManager on every call.
 * RetrofitManager.Companion passes INSTANCE to SynchronizedLazy as its factory.
 */
package com.gh.gamecenter.feedback.retrofit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Creates the single RetrofitManager instance held by RetrofitManager.Companion.
 */
final class RetrofitManagerCreator extends FunctionReferenceImpl implements Function0 {
    public static final RetrofitManagerCreator INSTANCE = new RetrofitManagerCreator();

    public RetrofitManagerCreator() {
        super(0, RetrofitManager.class, "<init>", "<init>()V", 0);
    }

    @Override
    @NotNull
    public final RetrofitManager invoke() {
        // Passing null is harmless because the receiving constructor ignores its marker.
        return new RetrofitManager((DefaultConstructorMarker) null);
    }
}
