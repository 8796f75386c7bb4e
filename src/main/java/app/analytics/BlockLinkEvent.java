/*
 * Writes a "block_link" record: a sequence number, the link's text, type and id, plus the entrance
 * and block name, then passes the JSON builder to EventLogUtils' event builder. Values are
 * captured once in the constructor; no timestamp is set in this class.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "block_link" record that EventLogUtils.logLinkEvent sends: "sequence", "link_text", "link_type", "link_id", "entrance", "block_name", then the shared fields.
 */
public final class BlockLinkEvent extends Lambda implements Function1 {
    /**
     * Kept as an int and passed to put unchanged, so it is not turned into text here.
     */
    public final int $sequence;
    public final String $linkText;
    public final String $linkType;
    public final String $linkId;
    public final String $entrance;
    public final String $blockName;

    public BlockLinkEvent(int sequence, String linkText, String linkType, String linkId, String entrance, String blockName) {
        super(1);
        $sequence = sequence;
        $linkText = linkText;
        $linkType = linkType;
        $linkId = linkId;
        $entrance = entrance;
        $blockName = blockName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "block_link");
        json.put("sequence", $sequence);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("entrance", $entrance);
        json.put("block_name", $blockName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
