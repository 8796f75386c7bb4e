/*
 * Reports a third-party ad show to analytics. The event carries the ad source, the game id, the
 * config's format label, id and name, the fixed placement label, and the game name passed in.
 */
package com.gh.ad

import app.tracking.SensorsBridge
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.feature.entity.GameEntity

class ReportLaunchAdShow(
    private val ad: AdConfig.ThirdPartyAd,
    private val game: GameEntity,
    private val launchAd: AdConfig
) : (String) -> Unit {
    override fun invoke(gameName: String) {
        SensorsBridge.trackEventArgs("ThirdPartyAdShow",
            "ad_source", ad.sourceName,
            "ad_id", game.id,
            "ad_format", launchAd.typeLabel,
            "ad_placement", "畅玩启动",
            "ad_space_id", launchAd.id,
            "ad_space_name", launchAd.name,
            "location", "畅玩启动",
            "game_name", gameName
        )
    }
}
