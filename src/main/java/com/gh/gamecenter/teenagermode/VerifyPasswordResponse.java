/*
 * Maps the outcome of a password check to one of two no-argument callbacks: success ignores the
 * response body, and failure runs BiResponse's own handling and then the failure callback.
 * TeenagerModeViewModel.verifyPassword creates one for each request.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class VerifyPasswordResponse extends BiResponse<ResponseBody> {

    @NotNull
    private final Function0<Unit> failureCallback;

    @NotNull
    private final Function0<Unit> successCallback;

    public VerifyPasswordResponse(@NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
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
        // Runs before failureCallback, so the base handling always sees the exception first, and
        // an exception it throws skips the callback.
        super.onFailure(exception);
        this.failureCallback.invoke();
    }
}
