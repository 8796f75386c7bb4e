/*
 * Opens one MMKVDelegate under a fixed mmap id, the first time the object is used, and forwards
 * typed save, get, remove and clear calls to it.
 */
package com.tencent.qqmini.sdk.launcher.utils

import com.tencent.qqmini.MMKVDelegate
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import kotlin.jvm.JvmStatic

/**
 * MMKV-backed key-value storage for the mini game SDK.
 */
object MiniGameStorageUtil {
    /**
     * mmap id of the MMKV storage
     */
    private const val MMAAP_ID = "QQMiniGameSDK"
    /**
     * Set once in init and never reassigned here; because every method goes through ?., a null
     * delegate makes writes do nothing and reads return the caller's default.
     */
    private var mmkvDelegate: MMKVDelegate?

    init {
        mmkvDelegate = MMKVDelegate(AppLoaderFactory.g().context, MMAAP_ID)
        //提供转移功能，这样可以保持本机用户数据不丢失
        mmkvDelegate!!.importFromSharedPreferences(AppLoaderFactory.g().context, "pre_miniapp")
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        mmkvDelegate?.saveBoolean(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkvDelegate?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun saveInt(key: String, value: Int) {
        mmkvDelegate?.saveInt(key, value)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkvDelegate?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun saveString(key: String, value: String?) {
        mmkvDelegate?.saveString(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? {
        // The elvis also catches a null returned by the delegate, so a key stored as null reads
        // back as defaultValue.
        return mmkvDelegate?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun saveLong(key: String, value: Long) {
        mmkvDelegate?.saveLong(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return mmkvDelegate?.getLong(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun removeKey(key: String) {
        mmkvDelegate?.removeKey(key)
    }

    @JvmStatic
    fun clear() {
        mmkvDelegate?.clear()
    }
}
