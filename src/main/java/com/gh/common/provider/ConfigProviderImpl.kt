/*
 * Answers app-wide configuration queries under an ARouter service path. Most getters return fixed
 * constants, isDebugMode reads the build flag, and getSize reads the image size from the current
 * AppSettings. Nothing is cached, so getSize reflects whatever settings are loaded when it is
 * called.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IConfigProvider
import com.gh.gamecenter.BuildConfig
import settings.AppSettings

/**
 * The app config (IConfigProvider; TheRouter finds it through a/ServiceProvider__TheRouter__Unlisted).
 * The values no file of the app gives are empty (0, false, no default channel).
 */
@Route(path = "/services/config", name = "Config暴露服务")
class ConfigProviderImpl : IConfigProvider {
    override fun init(context: Context?) {
        // no-op
    }

    override fun getWechatAppId(): String {
        return "YOUR_WECHAT_APP_ID"
    }

    override fun getQQAppId(): String {
        return "YOUR_QQ_APP_ID"
    }

    override fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    override fun isDebugMode(): Boolean {
        // BuildConfig.DEBUG is fixed at build time and is true only in debug builds.
        return BuildConfig.DEBUG
    }

    override fun getSize(): Int {
        // Falls back to 0 when no settings are loaded or the settings carry no image section; for
        // example, null settings give 0.
        return AppSettings.getSettings()?.image?.size ?: 0
    }

    /**
     * Each getter from here down returns a constant and reads no stored setting.
     */
    override fun getPrivacyUrl() = ""
    override fun getLoginUrl() = ""
    override fun getShareUrl() = ""
    override fun getSocketUrl() = ""
    override fun getAgreementUrl() = ""
    override fun getTokenKey() = ""
    override fun getCacheExpireTime() = 0L
    override fun getFeedbackUrl() = ""
    override fun getAssetsUrl() = ""
    override fun getH5Url() = ""
    override fun getPaymentUrl() = ""
    override fun getWeiboAppKey() = ""
    override fun getBaseUrl() = ""
    override fun getUploadUrl() = ""
    override fun getImageUrl() = ""
    override fun getVersionCode() = 0
    override fun getAdConfig() = ""
    override fun getRegion() = ""
    override fun getMinVersionCode() = 0
    /**
     * This is the only getter with a nullable type, and it returns null rather than a string.
     */
    override fun getDefaultChannel(): String? = null
    override fun getCdnUrl() = ""
    override fun isFeatureEnabled() = false
}
