/*
 * Exposes application-level state to other modules through ARouter at /services/app, mostly by
 * reading or writing the HaloApp singleton. Getters that use the elvis operator turn a null from
 * HaloApp into an empty string. The cache methods forward to HaloApp's static store. getAppVersion
 * and getDeviceName return fixed strings instead of asking the app, and init does nothing.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IAppProvider
import com.gh.gamecenter.va.VCore
import com.fenrovio.assistant.HaloApp
import com.qq.e.R
import flavor.FlavorProvider

/**
 * 暴露的Application基本信息服务
 * */
@Route(name = "Application暴露服务", path = "/services/app")
class AppProviderImpl : IAppProvider {

    /**
     * Returns the FlavorProvider object held by the HaloApp instance.
     */
    override fun getUserSession(): FlavorProvider {
        return HaloApp.getInstance().flavorProvider
    }

    override fun isUserLoggedIn(): Boolean {
        return HaloApp.getInstance().isLogin
    }

    override fun getAppVersion(): String {
        return "5.38.4"
    }

    override fun getDeviceToken(): String {
        return HaloApp.getInstance().getDeviceToken() ?: ""
    }

    override fun getUid(): String {
        return HaloApp.getInstance().getUid() ?: ""
    }

    override fun getGid(): String {
        return HaloApp.getInstance().getGid() ?: ""
    }

    override fun getChannel(): String {
        return HaloApp.getInstance().getChannel() ?: ""
    }

    override fun getOaid(): String {
        return HaloApp.getInstance().getOaid() ?: ""
    }

    override fun getPluginVersion(): String {
        // Reads the VCore singleton rather than HaloApp.
        return VCore.get().pluginVersion
    }

    override fun getAppName(): String {
        // Resolves app_name through the imported R class and the application's resources.
        return HaloApp.getInstance().getString(R.string.app_name)
    }

    /**
     * Passes the argument to HaloApp.setChannel.
     */
    override fun setUserToken(channel: String) {
        HaloApp.getInstance().setChannel(channel)
    }

    override fun getAppSignature(): String {
        return HaloApp.getInstance().getAppSignature() ?: ""
    }

    override fun setAgreePrivacy(agreed: Boolean) {
        HaloApp.getInstance().agreedPrivacy = agreed
    }

    override fun logout() {
        HaloApp.getInstance().logout()
    }

    override fun clearCache() {
        HaloApp.getInstance().clearCache()
    }

    override fun getDeviceName(): String {
        return "publishCn"
    }

    override fun getLaunchTime(): Long {
        return HaloApp.getInstance().launchTime
    }

    /**
     * A true isRemove asks HaloApp to drop the entry as it is read.
     */
    override fun getCachedValue(key: String, isRemove: Boolean): Any? {
        return HaloApp.getCachedValue(key, isRemove)
    }

    override fun putCachedValue(key: String, any: Any) {
        HaloApp.putCachedValue(key, any)
    }

    override fun isAppInstalled(context: Context): Boolean {
        return HaloApp.isAppInstalled(context)
    }

    override fun init(context: Context?) {
    }
}
