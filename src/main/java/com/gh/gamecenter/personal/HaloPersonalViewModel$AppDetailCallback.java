/*
 * Adapts a BiResponse for a g0_2 result to two Kotlin functions: success passes the data to
 * successCallback, while failure runs the base failure handling and then the no-argument
 * failureCallback.
 */
package com.gh.gamecenter.personal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import ua0.g0_2;

public final class HaloPersonalViewModel$AppDetailCallback extends BiResponse<g0_2> {
    public final Function1<g0_2,Unit> successCallback;
    public final Function0<Unit> failureCallback;
    public HaloPersonalViewModel$AppDetailCallback(Function1<? super g0_2,Unit> successCallback,Function0<Unit> failureCallback){
        super();
        // The cast narrows the wildcard type so the callback can be invoked with a g0_2.
        this.successCallback = (Function1<g0_2, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }
    @Override
    public void onSuccess(@NotNull g0_2 data) {
        Intrinsics.p(data, "data");
        this.successCallback.invoke(data);
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        Intrinsics.p(exception, "exception");
        // Base handling runs before the caller's failure callback.
        super.onFailure(exception);
        this.failureCallback.invoke();
    }
}
