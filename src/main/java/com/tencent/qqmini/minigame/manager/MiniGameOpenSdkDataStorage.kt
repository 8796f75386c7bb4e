/*
 * Keeps the open SDK QQ and WX app IDs and the OAuth flag in two places: a volatile in-memory
 * OpenSdkConfig and an MMKV store. On first access, the object opens the store and imports the old
 * SharedPreferences file. initOpenSdkConfig and updateOpenSdkConfigAppId write the cache and the
 * store together under the OpenSdkConfig class lock. getOpenSdkConfig rebuilds the cache from the
 * store when it is empty, so the ID getters and isUseOauth work in a fresh process.
 */
package com.tencent.qqmini.minigame.manager

import android.text.TextUtils

import com.tencent.qqmini.MMKVDelegate
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.log.QMLog

object MiniGameOpenSdkDataStorage {
    @JvmField
    var mmkvDelegate: MMKVDelegate? = null

    /**
     * Runs once, on first use of the object, before any getter or setter reads mmkvDelegate.
     */
    init {
        mmkvDelegate = MMKVDelegate(AppLoaderFactory.g().context, "QQMiniGameOpenSDK")
        mmkvDelegate?.importFromSharedPreferences(AppLoaderFactory.g().context, "mini_game_sdk_open_sdk_external")
    }

    const val KEY_WX_LOGIN_STATE = "key_wx_login_state"

    @JvmField
    @Volatile
    var cachedOpenSdkConfig: OpenSdkConfig? = null

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        // A null delegate or a null stored value both fall back to defaultValue.
        return mmkvDelegate?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkvDelegate?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun saveString(key: String, value: String?) {
        mmkvDelegate?.saveString(key, value)
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        mmkvDelegate?.saveBoolean(key, value)
    }

    @JvmStatic
    fun removeKey(key: String) {
        mmkvDelegate?.removeKey(key)
    }

    @JvmStatic
    fun clear() {
        mmkvDelegate?.clear()
    }

    fun updateOpenSdkConfigAppId(qqAppId: String?, wxAppId: String?) {
        QMLog.d("MiniGameOpenSdkDataProvider", "updateOpenSdkConfigAppId qqAppId:$qqAppId wxAppId:$wxAppId")
        // This is the same lock used by initOpenSdkConfig and getOpenSdkConfig, so the cache and
        // the store are never changed halfway under one another.
        synchronized(OpenSdkConfig::class.java) {
            // If no config is cached, only the store is updated, and the next getOpenSdkConfig
            // rebuilds from these saved IDs.
            cachedOpenSdkConfig?.qqOpenAppId = qqAppId
            cachedOpenSdkConfig?.wxOpenAppId = wxAppId
            saveString("key_open_sdk_qq_app_id", qqAppId)
            saveString("key_open_sdk_wx_app_id", wxAppId)
        }
        QMLog.d("MiniGameOpenSdkDataProvider", "after updateOpenSdkConfigAppId openSdkConfig$cachedOpenSdkConfig")
    }

    fun getQQOpenAppId(): String? {
        return getOpenSdkConfig()?.qqOpenAppId
    }

    fun getWXOpenAppId(): String? {
        return getOpenSdkConfig()?.wxOpenAppId
    }

    fun initOpenSdkConfig(config: OpenSdkConfig) {
        QMLog.d("MiniGameOpenSdkDataProvider", "initOpenSdkConfig: $config")
        // A second call is only logged; the new config replaces the old one.
        if (cachedOpenSdkConfig != null) {
            QMLog.i("MiniGameOpenSdkDataProvider", "open sdk already init, reset!")
        }

        synchronized(OpenSdkConfig::class.java) {
            cachedOpenSdkConfig = config
            saveString("key_open_sdk_qq_app_id", config.getQqOpenAppId())
            saveString("key_open_sdk_wx_app_id", config.getWxOpenAppId())
            saveBoolean("key_open_sdk_use_oauth", config.isUseOauth)
        }
    }

    fun getOpenSdkConfig(): OpenSdkConfig? {
        if (cachedOpenSdkConfig == null) {
            val qqOpenAppId = getString("key_open_sdk_qq_app_id", null)
            val wxOpenAppId = getString("key_open_sdk_wx_app_id", null)
            val isUseOAuth = getBoolean("key_open_sdk_use_oauth", false)

            QMLog.d("MiniGameOpenSdkDataProvider",
                "get config from mmkv isUseOauth:$isUseOAuth qqOpenAppId:$qqOpenAppId wxOpenAppId:$wxOpenAppId")

            // The cache is rebuilt only if at least one ID is non-empty. With both null, null is
            // returned and the store is read again on the next call.
            if (!TextUtils.isEmpty(qqOpenAppId) || !TextUtils.isEmpty(wxOpenAppId)) {
                synchronized(OpenSdkConfig::class.java) {
                    // The check is repeated inside the lock because another thread may have filled
                    // the cache after the first check.
                    if (cachedOpenSdkConfig == null) {
                        cachedOpenSdkConfig = OpenSdkConfig.Builder()
                            .setQqOpenAppId(qqOpenAppId)
                            .setWxOpenAppId(wxOpenAppId)
                            .setUseOauth(isUseOAuth)
                            .build(AppLoaderFactory.g().context)
                    }
                }
            }
        }
        QMLog.d("MiniGameOpenSdkDataProvider", "getOpenSdkConfig: $cachedOpenSdkConfig")
        return cachedOpenSdkConfig
    }

    /**
     * Java callers see this as getIsUseOauth(). It is false when no config can be built.
     */
    @get:JvmName("getIsUseOauth")
    val isUseOauth: Boolean
        get() = getOpenSdkConfig()?.isUseOauth ?: false
}
