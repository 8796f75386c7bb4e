package com.gh.gamecenter.search;

import a50.a_2;

import b40.s2_2;

import b50.n0_2;

import com.gh.gamecenter.entity.AdConfig;

import json.JsonBuilder;

import helper.AnalyticsTracker;

/**
 * Logs a ThirdPartyAdClick event for an ad in the search results, with the payload from
 * AdClickPayloadBuilder.
 */
public final class AdClickTrackAction extends n0_2 implements a_2 {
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
        return s2_2.a;
    }

    public final void trackAdClick() {
        // The ad entity and config may be null; the event is still logged with null fields.
        AnalyticsTracker.trackEvent("ThirdPartyAdClick", JsonBuilder.json(new AdClickPayloadBuilder(this.$adEntity, this.$slotId, this.$adConfig)));
    }
}
