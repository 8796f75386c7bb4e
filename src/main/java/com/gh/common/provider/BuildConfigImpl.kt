/*
 * Supplies build constants to other modules through ARouter at /services/buildConfig. Every getter
 * returns a fixed literal, and init does nothing. Several pairs return identical values:
 * getApiHost and getServerUrl, getSecondaryApiHost and getSecondaryApiUrl, and getAppApiHost and
 * getAppApiUrl. getVersionName matches AppProviderImpl.getAppVersion, so the two must be changed
 * together.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IBuildConfigProvider

/**
 * BuildConfig暴露服务
 * */
@Route(name = "BuildConfig暴露服务", path = "/services/buildConfig")
class BuildConfigImpl : IBuildConfigProvider {

    override fun getAppCode(): String {
        return "ghzs"
    }

    /**
     * Ends with a slash while the secondary host does not, so callers appending paths must handle
     * the difference.
     */
    override fun getApiHost(): String {
        return "https://api.example/v5d5d0/"
    }

    override fun getSecondaryApiHost(): String {
        return "https://app-api-alt.example"
    }

    override fun getServerUrl(): String {
        return "https://api.example/v5d5d0/"
    }

    /**
     * Both this and isDebug return false, so code branching on them through this service always
     * takes the non-test, non-debug branch.
     */
    override fun isTestEnv(): Boolean {
        return false
    }

    override fun getVersionName(): String {
        return "5.38.4"
    }

    override fun init(context: Context?) {
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun getApplicationId(): String {
        return "com.gh.gamecenter"
    }

    override fun getAppApiHost(): String {
        return "https://app-api.example/"
    }

    override fun getBuildId(): String {
        return "dl5b0ccbd8"
    }

    override fun getGameApiUrl(): String {
        return "https://game-api.example/api/"
    }

    override fun getSecondaryApiUrl(): String {
        return "https://app-api-alt.example"
    }

    override fun getVariantCode(): String {
        return "E4"
    }

    override fun getAppApiUrl(): String {
        return "https://app-api.example/"
    }
}
