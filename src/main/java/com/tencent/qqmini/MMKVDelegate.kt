/*
 * Wraps a single MMKV store, opened under the given ID in multi-process mode, behind typed get,
 * save, remove and clear calls. The constructor initializes MMKV and opens the store before any
 * other method can run. One import call can move an old SharedPreferences file into the store.
 * Each getter hands the caller's default to MMKV for keys it does not hold.
 */
package com.tencent.qqmini

import android.content.Context
import android.content.SharedPreferences

import com.tencent.qqmini.mmkv.MMKV

class MMKVDelegate(context: Context, mmapID: String) {
    @JvmField
    val mmkv: MMKV

    /**
     * MMKV.initialize must run before mmkvWithID can open a store, so this order is required.
     */
    init {
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)
    }

    // Copies the old SharedPreferences data into MMKV, then empties the old file.
    fun importFromSharedPreferences(context: Context, spName: String) {
        val sp: SharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        mmkv.importFromSharedPreferences(sp)
        // Clearing the old file after the import means a repeated call finds nothing left to copy.
        sp.edit().clear().apply()
    }

    fun getString(key: String, defaultValue: String?): String? {
        return mmkv.decodeString(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    fun saveString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun saveInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun saveBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun saveLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * clearAll removes every key under this mmapID, including keys written by any other holder of
     * the same ID.
     */
    fun clear() {
        mmkv.clearAll()
    }
}
