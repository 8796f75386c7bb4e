/*
 * Adapts a BiResponse over a raw response body to two no-argument callbacks. Any success runs the
 * success callback without reading the body, and any failure runs the base class's failure
 * handling and then the failure callback. TeenagerModeViewModel.changePassword creates one for
 * each request.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ChangePasswordResponse extends BiResponse<ResponseBody> {

    @NotNull
    private final Function0<Unit> failureCallback;

    @NotNull
    private final Function0<Unit> successCallback;

    public ChangePasswordResponse(@NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        this.successCallback = successCb;
        this.failureCallback = failureCb;
    }

    @Override // com.gh.gamecenter.common.retrofit.BiResponse
    public void onSuccess(@NotNull ResponseBody responseBody) {
        Intrinsics.checkNotNullParameter(responseBody, "data");
        this.successCallback.invoke();
    }

    @Override // com.gh.gamecenter.common.retrofit.BiResponse
    public void onFailure(@NotNull Exception exception) throws IOException {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The base handling runs first, so if it throws, failureCallback is skipped.
        super.onFailure(exception);
        this.failureCallback.invoke();
    }
}
