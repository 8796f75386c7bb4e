/*
 * Exposes app-level state through an ARouter provider. Lower modules use it to read device, user,
 * channel and version identifiers and to change privacy consent, the user token, cache and login
 * state without depending on the app module.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import flavor.FlavorProvider

interface IAppProvider : IProvider {
    fun isAppInstalled(context: Context): Boolean
    fun setAgreePrivacy(agree: Boolean)
    fun setUserToken(token: String)

    /**
     * Cached values are typed Any and getCachedValue returns a nullable result, so callers must
     * null-check and cast what they read back.
     */
    fun getCachedValue(key: String, isRemove: Boolean): Any?
    fun putCachedValue(key: String, value: Any)

    fun getUserSession(): FlavorProvider
    fun getOaid(): String
    fun getAppSignature(): String
    fun getUid(): String
    fun getDeviceToken(): String
    fun getGid(): String
    fun isLoggedIn(): Boolean
    fun getChannel(): String
    fun getPluginVersion(): String
    fun getDeviceName(): String
    fun getLaunchTime(): Long
    fun getAppVersion(): String
    fun getAppName(): String

    fun clearCache()
    fun logout()
}
