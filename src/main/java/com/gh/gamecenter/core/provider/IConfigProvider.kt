/*
 * Collects server endpoints, third-party app ids and keys, version codes and feature switches
 * behind one ARouter provider, so modules read configuration through getters instead of holding
 * their own constants.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IConfigProvider : IProvider {
    fun getPrivacyUrl(): String
    fun getLoginUrl(): String
    fun getShareUrl(): String
    fun getSocketUrl(): String
    fun getAgreementUrl(): String
    fun getTokenKey(): String
    fun getCacheExpireTime(): Long
    fun getFeedbackUrl(): String
    fun getAssetsUrl(): String
    fun getH5Url(): String
    fun getPaymentUrl(): String
    fun getAppKey(): String
    fun getWechatAppId(): String
    fun getQQAppId(): String
    /** The app key the Weibo SDK is registered with (the Weibo sign-in and share). */
    fun getWeiboAppKey(): String
    fun getBaseUrl(): String
    fun getUploadUrl(): String
    fun getImageUrl(): String
    /**
     * The version code and the minimum version code are both Int, so they can be compared
     * directly.
     */
    fun getVersionCode(): Int
    fun getAdConfig(): String
    fun getRegion(): String
    fun getMinVersionCode(): Int
    /**
     * getDefaultChannel alone returns a nullable String, so callers must handle the case where no
     * default channel is set.
     */
    fun getDefaultChannel(): String?
    fun getCdnUrl(): String
    fun getSize(): Int
    fun isFeatureEnabled(): Boolean
    fun isDebugMode(): Boolean
}
