/*
 * Turns a DSP game list response into a splash ad. The first game is reported, wrapped in a
 * five-second StartupAdEntity with a button, and rendered through AdDelegateHelper with show and
 * click analytics hooks. An empty list or a failed request sends false to onResult, leaving the
 * next step to the caller. Tracking fields taken from splashAdConfig become empty strings when
 * that config is null.
 */
package com.gh.ad

import android.view.ViewGroup
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.entity.StartupAdEntity
import com.gh.gamecenter.feature.entity.GameEntity
import brataza.BrataZaHelper
import app.tracking.SensorsBridge

class StartupAdLoadCallback constructor(private val container: ViewGroup,
                                        private val handler: BaseActivity.ActivityMessageHandler?,
                                        private val onComplete: () -> Unit,
                                        private val isHotLaunch: Boolean,
                                        private val onResult: (Boolean) -> Unit,
                                        private val thirdPartyAd: AdConfig.ThirdPartyAd): BiResponse<List<GameEntity>>() {

    override fun onSuccess(data: List<GameEntity>) {
        // Only the first game is used, and any others are ignored.
        data.firstOrNull()?.let {
            BrataZaHelper.report(it.dspUrl)
            // The entity gets an empty id, and the DSP game supplies its content.
            val startupAd = StartupAdEntity("", isButton = true, displayTime = 5, dspGame = it)
            with(AdDelegateHelper) {
                // Each lambda receives a game name. launch_type comes from isHotLaunch ("热启动" when
                // hot, "冷启动" when cold). In the click event that name goes to text, while
                // game_name comes from the entity itself.
                renderSplashAdStatic(this, startupAd, container, handler, onComplete, false, isHotLaunch, { gameName ->
                    SensorsBridge.trackEventArgs("ThirdPartyAdShow", "ad_source", thirdPartyAd.sourceName, "ad_id",
                            it.id, "ad_format", splashAdConfig?.typeLabel ?: "",
                            "ad_placement", "星辰启动", "launch_type", if (isHotLaunch) "热启动" else "冷启动",
                            "ad_space_id", splashAdConfig?.id ?: "",
                            "ad_space_name", splashAdConfig?.name ?: "",
                            "location", "星辰启动", "game_name", gameName)
                }, { gameName ->
                    SensorsBridge.trackEventArgs("ThirdPartyAdClick", "ad_source", thirdPartyAd.sourceName, "ad_id",
                            it.id, "ad_format", splashAdConfig?.typeLabel ?: "",
                            "ad_placement", "星辰启动", "launch_type", if (isHotLaunch) "热启动" else "冷启动",
                            "ad_space_id", splashAdConfig?.id ?: "",
                            "ad_space_name", splashAdConfig?.name ?: "",
                            "location", "星辰启动", "text", gameName, "game_name", it.name.orEmpty())
                })
            }
        } ?: onResult(false)
    }

    override fun onFailure(exception: Exception) {
        super.onFailure(exception)
        // The superclass handler runs first, and then the caller is told that no ad was shown.
        onResult(false)
    }
}
