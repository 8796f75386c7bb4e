package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "discover_page_recommended_interest_card_click" with the card's sequence and link details.
 */
public final class DiscoverRecommendedCardClickEvent extends n0_2 implements l_2 {
    public final String $blockName;
    public final String $entrance;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final int $sequence;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "discover_page_recommended_interest_card_click");
        json.put("sequence", $sequence);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("entrance", $entrance);
        // "block_name" is sent only when the name is non-empty, and a null throws
        // NullPointerException; every other key is always sent.
        if ($blockName.length() > 0) {
            json.put("block_name", $blockName);
        }
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public DiscoverRecommendedCardClickEvent(int sequence, String linkText, String linkType, String linkId, String entrance, String blockName) {
        super(1);
        $sequence = sequence;
        $linkText = linkText;
        $linkType = linkType;
        $linkId = linkId;
        $entrance = entrance;
        $blockName = blockName;
    }
}
