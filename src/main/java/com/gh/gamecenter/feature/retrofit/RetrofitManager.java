/*
 * Builds the Retrofit services over one shared OkHttpClient: two ApiService instances bound to
 * different EnvHelper base URLs, and one WGameCPMApiService. The Companion is a SynchronizedLazy
 * fed with RetrofitManager$Companion$1, whose invoke calls the marker constructor, which in turn
 * runs the private constructor that creates all three services at once. The getters hand out those
 * fixed instances.
 */
package com.gh.gamecenter.feature.retrofit;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;

import app.AppContext;

import app.tracking.EnvHelper;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.utils.SynchronizedLazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RetrofitManager extends BaseRetrofitManager {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    private final ApiService api;

    @NotNull
    private final ApiService newApi;

    @NotNull
    private final WGameCPMApiService wGameCPMApiService;

    private RetrofitManager() {
        // One client instance backs all three services, so its configuration applies to every
        // request they send.
        OkHttpClient okHttpConfig = getOkHttpConfig(AppContext.INSTANCE.getContext(), 0, 2);

        // api and newApi expose the same endpoints and differ only in base URL (getAndApiBaseUrl
        // versus getAppApiBaseUrl), so choose the getter by the host the call must reach.
        this.api = (ApiService) BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getAndApiBaseUrl(), ApiService.class);
        this.newApi = (ApiService) BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getAppApiBaseUrl(), ApiService.class);
        this.wGameCPMApiService = (WGameCPMApiService) BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getMrjBaseUrl(), WGameCPMApiService.class);
    }

    @NotNull
    public final ApiService getApi() {
        return this.api;
    }

    @NotNull
    public final ApiService getNewApi() {
        return this.newApi;
    }

    @NotNull
    public final WGameCPMApiService getWGameCPMApiService() {
        return this.wGameCPMApiService;
    }

    /**
     * The entry point RetrofitManager$Companion$1 uses to reach the private constructor; the
     * marker argument is ignored.
     */
    public RetrofitManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Passes the factory to SynchronizedLazy, which produces RetrofitManager instances from it.
     */
    public static final class Companion extends SynchronizedLazy<RetrofitManager> {
        private Companion() {
            super(RetrofitManager$Companion$1.INSTANCE);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
