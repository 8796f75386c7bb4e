package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IConfigProvider
import config.Config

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

    override fun getLoginAppId(): String {
        return "YOUR_LOGIN_APP_ID"
    }

    override fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    override fun getLoginAppKey(): String {
        return "YOUR_LOGIN_APP_KEY"
    }

    override fun getOssBucket(): String {
        // Every Config-backed getter reads Config afresh on each call and caches nothing; a null
        // at any level falls back to an empty string, 0 or false.
        return Config.getSettings()?.image?.oss?.bucket ?: ""
    }

    override fun getOssDomain(): String {
        return Config.getSettings()?.image?.oss?.domain ?: ""
    }

    override fun getOssCallbackUrl(): String {
        return Config.getSettings()?.image?.oss?.callbackUrl ?: ""
    }

    override fun getOssEndpoint(): String {
        return Config.getSettings()?.image?.oss?.endpoint ?: ""
    }

    override fun getOssPath(): String {
        return Config.getSettings()?.image?.oss?.path ?: ""
    }

    override fun getSupportEmail(): String {
        return Config.getSettings()?.support?.email ?: ""
    }

    override fun getOssExpiration(): String {
        return Config.getSettings()?.image?.oss?.expiration ?: ""
    }

    override fun getSupportQqGroup(): String {
        return Config.getSettings()?.support?.qqGroup ?: ""
    }

    override fun getSupportQq(): String {
        return Config.getSettings()?.support?.qq ?: ""
    }

    override fun getOssAccessKeySecret(): String {
        return Config.getSettings()?.image?.oss?.accessKeySecret ?: ""
    }

    override fun isDebugMode(): Boolean {
        // Debug mode comes from getNewApiSettings and night mode from getNightMode, not from
        // getSettings.
        return Config.getNewApiSettings()?.isDebugMode ?: false
    }

    override fun isNightModeEnabled(): Boolean {
        return Config.getNightMode()?.enabled ?: false
    }

    override fun getUploadLimitSize(): Long {
        // A result of 0 can mean either a configured zero or settings that are null.
        return Config.getSettings()?.image?.uploadLimitSize ?: 0
    }

    override fun getAppSecret(): String {
        return "YOUR_APP_SECRET"
    }

    override fun getOssAccessKeyId(): String {
        return Config.getSettings()?.image?.oss?.accessKeyId ?: ""
    }

    override fun getWidth(): Int {
        // Width, height and size share that fallback, so a missing value cannot be told apart from
        // 0.
        return Config.getSettings()?.image?.width ?: 0
    }

    override fun getHeight(): Int {
        return Config.getSettings()?.image?.height ?: 0
    }

    override fun getSize(): Int {
        return Config.getSettings()?.image?.size ?: 0
    }

    override fun getOssSecurityToken(): String {
        return Config.getSettings()?.image?.oss?.securityToken ?: ""
    }
}
