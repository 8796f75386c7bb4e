/*
 * Turns a SignEntity response into a call to successCallback, and a failed request into a network
 * error toast built from the held context's string resources.
 */
package com.gh.gamecenter.personal;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SignEntity;

import org.jetbrains.annotations.Nullable;

import kg0.h_2;

import toast.ToastUtils;

public final class HaloPersonalViewModel$SignInCallback extends Response<SignEntity> {
    public final Function1<SignEntity, Unit> successCallback;
    public final Context context;

    public HaloPersonalViewModel$SignInCallback(Function1<? super SignEntity, Unit> successCallback, Context context) {
        super();
        this.successCallback = (Function1<SignEntity, Unit>) successCallback;
        // The context is kept only to read the toast string on failure.
        this.context = context;
    }

    public void onResponse(@Nullable SignEntity response) {
        // A null response ends the request with no callback and no toast.
        if (response != null) {
            this.successCallback.invoke(response);
        }
    }

    public void onFailure(@Nullable h_2 exception) {
        // 401 failures get no network error toast
        if (exception == null || exception.code() != 401) {
            // A null exception also takes this branch and shows the toast.
            String string = this.context.getString(R.string.loading_network_error);
            Intrinsics.o(string, "getString(...)");
            ToastUtils.showToast(string);
        }
    }
}
