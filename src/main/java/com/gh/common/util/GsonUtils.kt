package com.gh.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import json.GsonHelper

/**
 * JSON conversions of the app under the name most callers import, made with the one shared Gson
 * of json.GsonHelper.
 */
object GsonUtils {

    @JvmStatic
    fun getGson(): Gson = GsonHelper.getGson()

    @JvmStatic
    fun toJson(value: Any?): String = GsonHelper.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = GsonHelper.fromJson(json, type)

    /** A JSON array of strings as a list; an empty list for null or blank text. */
    @JvmStatic
    fun toStringList(json: String?): List<String> {
        if (json.isNullOrBlank()) return emptyList()
        return getGson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }
}
