/*
 * Handles the ad config request result through the shared state in AdDelegateHelper. On success it
 * records the cache tag, sorts the new configs in and stores them as JSON under "cache_config". On
 * failure it parses that stored JSON instead. The optional callback runs on both paths.
 */
package com.gh.ad

import app.utils.JsonUtils
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.AdConfig
import lu.a_2

class CacheAdConfigCallback constructor(private val cacheTag: String,
                                        private val callback: (() -> Unit)?): BiResponse<List<AdConfig>>() {

    override fun onSuccess(data: List<AdConfig>) {
        with(AdDelegateHelper) {
            cacheTag.apply { setCacheTag(this) }
            sortConfigs(data)
            callback?.invoke()
            // The JSON is written after the callback runs, so the callback already sees the sorted
            // configs before the cache is saved.
            SharedPrefsHelper.putStringSafely(prefs, "cache_config", JsonUtils.toJson(data))
        }
    }

    override fun onFailure(exception: Exception) {
        super.onFailure(exception)
        with(AdDelegateHelper) {
            // Fall back to the last cached config when the request fails
            val json = SharedPrefsHelper.getStringFrom(prefs, "cache_config")
            val configs = try {
                JsonUtils.parser().n<List<AdConfig>>(json, object : a_2<List<AdConfig>>(){}.g())
            } catch (ex: Exception) {
                // A missing or malformed cache gives null here, so nothing is sorted in and only
                // the callback runs.
                null.also {
                    ex.printStackTrace()
                }
            }
            configs?.let {
                // Cached configs are used only when nothing is loaded yet, so they never replace
                // configs that are already present.
                if (allConfigs.isEmpty()) sortConfigs(it)
            }
            callback?.invoke()
        }
    }
}
