/*
 * Fills a JSON object with the fields of a third-party ad click in search results, acting as a
 * one-argument Kotlin function applied to a JsonObjectBuilder. The ad entity, slot id and ad
 * config are captured at construction and read when the function runs. A null ad entity or config
 * still writes its keys, with null values, and the placement is always the fixed label "搜索结果".
 */
package com.gh.gamecenter.search;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.gh.gamecenter.entity.AdConfig;

import json.JsonObjectBuilder;

public final class AdClickPayloadBuilder extends Lambda implements Function1 {
    public final AdConfig $adConfig;
    public final AdConfig.ThirdPartyAd $adEntity;
    public final String $slotId;

    public AdClickPayloadBuilder(AdConfig.ThirdPartyAd thirdPartyAd, String slotId, AdConfig adConfig) {
        super(1);
        this.$adEntity = thirdPartyAd;
        this.$slotId = slotId;
        this.$adConfig = adConfig;
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument to JsonObjectBuilder, so any other argument type throws
        // ClassCastException; the result is always Unit.
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        AdConfig.ThirdPartyAd thirdPartyAd = this.$adEntity;
        json.put("ad_source", thirdPartyAd != null ? thirdPartyAd.getSourceName() : null);
        // The slot id is written as given, null included.
        json.put("ad_id", this.$slotId);
        AdConfig adConfig = this.$adConfig;
        json.put("ad_format", adConfig != null ? adConfig.getAdFormat() : null);
        json.put("ad_placement", "搜索结果");
        AdConfig adConfig2 = this.$adConfig;
        json.put("ad_space_id", adConfig2 != null ? adConfig2.getAdSpaceId() : null);
        AdConfig adConfig3 = this.$adConfig;
        json.put("ad_space_name", adConfig3 != null ? adConfig3.getAdSpaceName() : null);
        AdConfig adConfig4 = this.$adConfig;
        // The position is boxed so that a missing config yields null instead of 0.
        json.put("position", adConfig4 != null ? Integer.valueOf(adConfig4.getPosition()) : null);
    }
}
