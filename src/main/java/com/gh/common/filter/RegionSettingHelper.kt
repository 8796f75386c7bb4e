/*
 * Holds the server-side region setting: a set of blocked game ids, a set of mirror game ids and a
 * channel control record. getRegionSetting hands the request to runDelayed with a 3000 ms
 * argument, fetches the setting on an IO thread, then applies it on the main thread and caches it
 * as JSON. If the request fails, the cached JSON is parsed and applied instead. The lookup and
 * filtering methods read whatever applySetting last stored; before that, the sets start empty, so
 * nothing is blocked or treated as a mirror.
 */
package com.gh.common.filter

import com.gh.common.util.GsonUtils
import com.gh.common.util.SPUtils
import com.gh.common.util.runDelayed
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import com.google.gson.reflect.TypeToken
import com.fenrovio.assistant.HaloApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import com.gh.gamecenter.R

object RegionSettingHelper {

    /**
     * 应用屏蔽游戏（云端）
     */
    @JvmField
    var filterGame: Function<List<GameEntity>, List<GameEntity>> = Function { filterGame(it) }

    /**
     * Nullable because applySetting copies whatever the setting carries; every reader treats null
     * as "no ids".
     */
    private var filterGameIdSet: HashSet<String>? = HashSet()

    private var mirrorGameIdSet: HashSet<String>? = HashSet()

    private var channelControl: RegionSetting.ChannelControl? = null

    /**
     * 是否为分身游戏
     */
    fun isMirrorGame(gameId: String): Boolean {
        return mirrorGameIdSet?.contains(gameId) ?: false
    }

    /**
     * 根据 ‘id’ 判断是否为屏蔽的游戏
     */
    @JvmStatic
    fun isFilteredGame(gameId: String?): Boolean {
        return filterGameIdSet?.contains(gameId) ?: false
    }

    /**
     * 过滤游戏列表
     */
    @JvmStatic
    fun filterGame(gameList: List<GameEntity>?): ArrayList<GameEntity> {
        if (gameList == null) return arrayListOf()

        // Shortcut only when the set is empty and the input is already an ArrayList; a null set
        // skips this and falls through to the copy path.
        if (filterGameIdSet?.isEmpty() == true && gameList is ArrayList) return gameList

        // An ArrayList input is reused, not copied, so removeAll changes the caller's own list.
        val copy = gameList as? ArrayList ?: ArrayList(gameList)
        // Example: ids {"2"} with games [1, 2, 3] leaves [1, 3].
        copy.removeAll { filterGameIdSet?.contains(it.id) == true }
        return copy
    }

    /**
     * 根据全局设置对某个游戏分类进行控制
     */
    fun isCategoryControlled(category: String): Boolean {
        // Only true when control is in effect, the user counts as new, and the category matches,
        // e.g. gameCategory "x" with category "x" inside the first day.
        return channelControl?.let {
            if (it.effect) {
                if (isRecentInstall()) {  // 新用户
                    return it.gameCategory == category
                }
            }
            return false
        } ?: false
    }

    /**
     * 请求全局设置接口
     */
    @JvmStatic
    fun getRegionSetting() {
        runDelayed(R.string.app_name, 3000L) {
            RetrofitManager.getInstance(HaloApp.getInstance().application)
                    .sensitiveApi
                    .getRegionSetting(HaloApp.getInstance().channel, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BiResponse<RegionSetting>() {

                        override fun onSuccess(data: RegionSetting) {
                            applySetting(data)
                            // Saved only after a successful fetch, so the cache always holds the
                            // last setting the server returned.
                            SPUtils.putString("region_setting", GsonUtils.toJson(data))
                        }

                        override fun onFailure(exception: Exception) {
                            // With nothing cached, or unparsable JSON, the current sets stay as
                            // they are.
                            SPUtils.getString("region_setting")?.let { json ->
                                val regionSetting = try {
                                    GsonUtils.getGson().fromJson<RegionSetting>(json, object : TypeToken<RegionSetting>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                regionSetting?.let {
                                    applySetting(it)
                                }
                            }
                        }
                    })
        }
    }

    private fun applySetting(setting: RegionSetting) {
        filterGameIdSet = setting.filterGameIdSet
        mirrorGameIdSet = setting.mirrorGameIdSet
        channelControl = setting.channelControl
    }

    private fun isRecentInstall(): Boolean {
        val initialUsageTime = SPUtils.getLong("initial_usage_time", 0L)
        // 86400000 ms is 24 hours; a stored 0 means no first-use time was recorded, which counts
        // as not new.
        return initialUsageTime != 0L && System.currentTimeMillis() - initialUsageTime <= 86400000L
    }
}
