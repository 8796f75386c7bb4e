/*
 * A factory with no arguments whose invoke builds a new RetrofitManager through its marker
 * constructor; RetrofitManager.Companion hands this shared INSTANCE to SynchronizedLazy.
 */
package com.gh.gamecenter.feature.retrofit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class RetrofitManager$Companion$1 extends Lambda<RetrofitManager> implements Function0<RetrofitManager> {
    public static final RetrofitManager$Companion$1 INSTANCE = new RetrofitManager$Companion$1();

    public RetrofitManager$Companion$1() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final RetrofitManager invoke() {
        return new RetrofitManager((DefaultConstructorMarker) null);
    }
}
