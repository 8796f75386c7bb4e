package com.gh.gamecenter.message.retrofit

import app.AppContext
import app.tracking.EnvHelper
import app.utils.SynchronizedLazy
import com.gh.gamecenter.common.retrofit.BaseRetrofitManager

/**
 * The message pages' Retrofit services: [api] on EnvHelper's and-API base URL and [newApi] on its app-API base URL,
 * both built once, on the first getInstance().
 */
class RetrofitManager private constructor() : BaseRetrofitManager() {

    val api: ApiService

    val newApi: ApiService

    init {
        val okHttpConfig = getOkHttpConfig(AppContext.INSTANCE.context, 0, 2)
        api = provideService(okHttpConfig, EnvHelper.getAndApiBaseUrl(), ApiService::class.java)
        newApi = provideService(okHttpConfig, EnvHelper.getAppApiBaseUrl(), ApiService::class.java)
    }

    companion object : SynchronizedLazy<RetrofitManager>({ RetrofitManager() })
}
