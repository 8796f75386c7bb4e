/*
 * Holds one process-wide set of three ApiService instances. The holder class builds INSTANCE the
 * first time getInstance is called, and JVM class initialisation guarantees it is built only once.
 * The constructor needs the application from ApplicationDelegate to be available at that point.
 */
package com.gh.gamecenter.common.retrofit;

import android.content.Context;

import app.tracking.EnvHelper;

import okhttp3.OkHttpClient;

import core.ApplicationDelegate;

public class RetrofitManager extends BaseRetrofitManager {
    private final ApiService mApiService;
    private final ApiService mNewApiService;
    private final ApiService mUploadApiService;

    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ApiService getApi() {
        return mApiService;
    }

    public ApiService getNewApi() {
        return mNewApiService;
    }

    public ApiService getUploadApi() {
        return mUploadApiService;
    }

    private RetrofitManager() {

        final Context applicationContext = ApplicationDelegate.requireApplication().getApplicationContext();

        // getApi and getNewApi share one client on different base URLs. getUploadApi uses a
        // separately configured client on the same base URL as getApi.
        OkHttpClient client = getOkHttpConfig(applicationContext, 0, 2);
        this.mApiService = provideService(client, EnvHelper.getAndApiBaseUrl(), ApiService.class);
        this.mNewApiService = provideService(client, EnvHelper.getAppApiBaseUrl(), ApiService.class);

        OkHttpClient uploadClient = getOkHttpConfig(applicationContext, 20, 1);
        this.mUploadApiService = provideService(uploadClient, EnvHelper.getAndApiBaseUrl(), ApiService.class);
    }

    public static class SingletonHolder {
        private final static RetrofitManager INSTANCE = new RetrofitManager();

        private SingletonHolder() { }
    }
}
