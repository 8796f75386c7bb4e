/*
 * Used by TeenagerModeViewModel.setPassword, it runs the given callback on success and ignores the
 * body. It has no onFailure override, so a failure gets only BiResponse's own handling and the
 * caller's code is never called.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;

public final class SetPasswordResponse extends BiResponse<ResponseBody> {

    @NotNull
    private final Function0<Unit> successCallback;

    public SetPasswordResponse(@NotNull Function0<Unit> successCb) {
        this.successCallback = successCb;
    }

    @Override // com.gh.gamecenter.common.retrofit.BiResponse
    public void onSuccess(@NotNull ResponseBody responseBody) {
        Intrinsics.checkNotNullParameter(responseBody, "data");
        this.successCallback.invoke();
    }
}
