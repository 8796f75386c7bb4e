/*
 * Subscriber for an unfollow request that, on success, runs the caller's callback and ignores the
 * response body.
 */
package com.gh.gamecenter.qa.dialog;

import com.gh.gamecenter.common.retrofit.BiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class UnfollowResponse extends BiResponse<ResponseBody> {
    public final Function0<Unit> callback;

    public UnfollowResponse(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.callback.invoke();
    }
}
