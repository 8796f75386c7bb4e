/*
 * Holds two ApiService instances built on one shared OkHttpClient that differ only in base URL,
 * with both URLs read from EnvHelper. The private constructor builds them, and
 * RetrofitManagerCreator reaches it through the marker constructor. Companion hands that creator
 * to SynchronizedLazy, from which getInstance() obtains the instance.
 */
package com.gh.gamecenter.feedback.retrofit;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;

import app.tracking.EnvHelper;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import core.ApplicationDelegate;

import app.utils.SynchronizedLazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RetrofitManager extends BaseRetrofitManager {
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private final ApiService api;

    @NotNull
    private final ApiService newApi;

    /** The shared instance (Companion.getInstance()), for Kotlin callers. */
    @NotNull
    public static RetrofitManager getInstance() {
        return Companion.getInstance();
    }

    @NotNull
    public final ApiService getApi() {
        return this.api;
    }

    @NotNull
    public final ApiService getNewApi() {
        return this.newApi;
    }

    private RetrofitManager() {
        // ApplicationDelegate must already return an application when the first instance is built,
        // because its context is read here.
        OkHttpClient okHttpConfig = getOkHttpConfig(ApplicationDelegate.getApplication().getApplicationContext(), 0, 2);

        Object service = provideService(okHttpConfig, EnvHelper.getAndApiBaseUrl(), ApiService.class);
        this.api = (ApiService) service;

        // Reusing okHttpConfig gives newApi the same client settings as api.
        service = provideService(okHttpConfig, EnvHelper.getAppApiBaseUrl(), ApiService.class);
        this.newApi = (ApiService) service;

    }

    /**
     * The marker is ignored; this constructor only gives RetrofitManagerCreator a reachable path
     * to the private one.
     */
    public RetrofitManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion extends SynchronizedLazy<RetrofitManager> {
        private Companion() {
            super(RetrofitManagerCreator.INSTANCE);
        }
    }
}
