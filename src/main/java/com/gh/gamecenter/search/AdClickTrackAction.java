/*
 * Sends a "ThirdPartyAdClick" analytics event when invoked as a no-argument Kotlin function. The
 * payload comes from an AdClickPayloadBuilder holding the same ad entity, slot id and ad config
 * captured here.
 */
package com.gh.gamecenter.search;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.gh.gamecenter.entity.AdConfig;

import json.JsonBuilder;

import helper.AnalyticsTracker;

public final class AdClickTrackAction extends Lambda implements Function0 {
    public final AdConfig $adConfig;
    public final AdConfig.ThirdPartyAd $adEntity;
    public final String $slotId;

    public AdClickTrackAction(AdConfig.ThirdPartyAd thirdPartyAd, String slotId, AdConfig adConfig) {
        super(0);
        this.$adEntity = thirdPartyAd;
        this.$slotId = slotId;
        this.$adConfig = adConfig;
    }

    @Override
    public Object invoke() {
        trackAdClick();
        return Unit.INSTANCE;
    }

    public final void trackAdClick() {
        // A new builder is made on each call, so the config's getters are read at click time, not
        // when this action was created.
        AnalyticsTracker.trackEvent("ThirdPartyAdClick", JsonBuilder.json(new AdClickPayloadBuilder(this.$adEntity, this.$slotId, this.$adConfig)));
    }
}
