/*
 * Lazily builds one shared instance holding two ApiService proxies over the same OkHttpClient,
 * which differ only in the base URL each takes from EnvHelper; callers choose one through getApi
 * or getNewApi.
 */
package com.gh.gamecenter.login.retrofit;

import android.content.Context;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;

import core.ApplicationDelegate;

import app.tracking.EnvHelper;

import okhttp3.OkHttpClient;

public class RetrofitManager extends BaseRetrofitManager {
    private final ApiService mApiService;
    private final ApiService mNewApiService;

    public static RetrofitManager getInstance() {
        return RetrofitManager.SingletonHolder.INSTANCE;
    }

    public ApiService getApi() {
        return this.mApiService;
    }

    public ApiService getNewApi() {
        return this.mNewApiService;
    }

    private RetrofitManager() {
        Context context = ApplicationDelegate.getApplication().getApplicationContext();
        OkHttpClient okHttpConfig = getOkHttpConfig(context, 0, 2);
        this.mApiService = provideService(okHttpConfig, EnvHelper.getAndApiBaseUrl(), ApiService.class);
        this.mNewApiService = provideService(okHttpConfig, EnvHelper.getAppApiBaseUrl(), ApiService.class);
    }

    public static class SingletonHolder {
        /**
         * The instance is created when SingletonHolder is first initialised, which is the first
         * getInstance call, and class initialisation runs this only once, even across threads. The
         * application context must be available by then.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();

        private SingletonHolder() {}
    }
}
