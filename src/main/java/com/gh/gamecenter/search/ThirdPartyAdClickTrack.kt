/*
 * When invoked, builds JSON from the same three inputs with ThirdPartyAdClickJson and sends it
 * through SensorsBridge as a ThirdPartyAdClick event.
 */
package com.gh.gamecenter.search

import com.gh.gamecenter.entity.AdConfig
import json.JsonBuilder
import app.tracking.SensorsBridge

class ThirdPartyAdClickTrack(
    private val adEntity: AdConfig.ThirdPartyAd?,
    private val slotId: String?,
    private val adConfig: AdConfig?
) : () -> Unit {

    override fun invoke() {
        SensorsBridge.trackJsonEvent(
            "ThirdPartyAdClick",
            JsonBuilder.json(ThirdPartyAdClickJson(adEntity, slotId, adConfig))
        )
    }

}
