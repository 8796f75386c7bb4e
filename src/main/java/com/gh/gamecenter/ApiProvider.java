/*
 * Supplies the Retrofit-backed ApiService2 as a zero-argument Kotlin function, so the single
 * shared INSTANCE can be handed to LazyKt.lazy and resolved on first use.
 */
package com.gh.gamecenter;

import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import apiservice.ApiService2;

public final class ApiProvider extends Lambda<ApiService2> implements Function0<ApiService2> {
    public static final ApiProvider INSTANCE = new ApiProvider();

    public ApiProvider() {
        super(0);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final ApiService2 invoke() {
        return RetrofitManager.getInstance().getApi();
    }
}
