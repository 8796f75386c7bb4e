/*
 * Sends a SplashAdOwnClick analytics event for one startup ad, carrying its id and its jump
 * target's type, link and link text. Null jump fields are sent as empty strings.
 */
package com.gh.ad

import com.gh.gamecenter.entity.StartupAdEntity
import app.tracking.SensorsBridge

class SplashAdOwnClickTracker constructor(private val splashAd: StartupAdEntity): Function1<String, Unit> {

    override fun invoke(text: String) {
        SensorsBridge.trackEventArgs(
                "SplashAdOwnClick",
                "splash_ad_id", splashAd.id,
                "link_type", splashAd.jump.type.orEmpty(),
                "link_id", splashAd.jump.link.orEmpty(),
                "link_text", splashAd.jump.linkText.orEmpty()
        )
    }
}
