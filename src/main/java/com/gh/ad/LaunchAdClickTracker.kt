/*
 * Reports a third-party ad click on the launch placement to analytics. The event combines the ad
 * source, the game id and the launch ad's type, id and name with the clicked text.
 */
package com.gh.ad

import app.tracking.SensorsBridge
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.feature.entity.GameEntity

class LaunchAdClickTracker constructor(private val thirdPartyAd: AdConfig.ThirdPartyAd,
                                       private val game: GameEntity,
                                       private val launchAd: AdConfig): Function1<String, Unit> {

    override fun invoke(text: String) {
        // A null game name is sent as an empty string.
        SensorsBridge.trackEventArgs("ThirdPartyAdClick", "ad_source", thirdPartyAd.sourceName,
                "ad_id", game.id, "ad_format", launchAd.typeLabel,
                "ad_placement", "畅玩启动", "ad_space_id", launchAd.id,
                "ad_space_name", launchAd.name, "location", "畅玩启动", "text", text,
                "game_name", game.name.orEmpty())
    }
}
