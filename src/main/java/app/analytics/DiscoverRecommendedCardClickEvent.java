/*
 * Logs a click on a recommended interest card on the discover page. It always writes the position,
 * link text, link type, link id and entrance, and adds block_name only when a non-empty block name
 * was given. The builder then goes to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class DiscoverRecommendedCardClickEvent extends Lambda implements Function1 {
    public final String $blockName;
    public final String $entrance;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    /**
     * The card's position, written as an int under the key sequence.
     */
    public final int $sequence;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "discover_page_recommended_interest_card_click");
        json.put("sequence", $sequence);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("entrance", $entrance);
        // An empty block name drops the key. For example, blockName "" gives six keys including
        // event, while "Hot" gives seven.
        if ($blockName.length() > 0) {
            json.put("block_name", $blockName);
        }
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * The int sequence comes first, followed by five strings. Keeping linkText, linkType, linkId,
     * entrance, blockName in this order matters because they all share one type.
     */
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
