/*
 * Fetches the splash ad for the app's channel and publishes it through startupAd, posting null
 * whenever no ad can be had, so observers always receive a result. It also looks up configured ads
 * by location in the cached settings.
 */
package com.gh.common.util

import androidx.lifecycle.MutableLiveData
import settings.AppSettings
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.gh.gamecenter.entity.StartupAdEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import io.reactivex.schedulers.Schedulers

object AdHelper {

    /**
     * Holds the latest splash ad, or null. postValue is used because values are posted from a
     * background thread.
     */
    @JvmField
    var startupAd = MutableLiveData<StartupAdEntity>()

    @JvmStatic
    fun loadStartupAd() {
        // When offline, no request is made. Posting null still gives observers a value.
        if (!NetworkUtils.isNetworkAvailable(HaloApp.getInstance())) {
            // 获取不到广告数据时
            startupAd.postValue(null)
            return
        }
        // No observeOn follows subscribeOn(io), so the callbacks below run on an IO thread.
        RetrofitManager.getInstance(HaloApp.getInstance()).api
                .getSplashAd(HaloApp.getInstance().channel)
                .subscribeOn(Schedulers.io())
                .subscribe(object : BiResponse<StartupAdEntity>() {
                    override fun onSuccess(data: StartupAdEntity) {
                        saveStartupAd(data)
                    }

                    override fun onFailure(exception: Exception) {
                        // 获取不到广告数据时
                        startupAd.postValue(null)
                    }

                    fun saveStartupAd(data: StartupAdEntity) {
                        startupAd.postValue(data)
                    }
                })
    }

    /**
     * Returns the first ad whose location equals the argument. It returns null when the settings,
     * adList or a match is absent. If two entries share a location, the earlier one wins.
     */
    fun getAdByLocation(location: String) : SettingsEntity.AD? {
        AppSettings.getSettings()?.adList?.forEach {
            if (it.location == location) {
                return it
            }
        }
        return null
    }

    /**
     * Uses the same first-match lookup as getAdByLocation.
     */
    fun findAdByLocation(location: String): SettingsEntity.AD? {
        AppSettings.getSettings()?.adList?.forEach {
            if (it.location == location) {
                return it
            }
        }
        return null
    }
}
