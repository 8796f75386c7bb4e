/*
 * Writes "text_block" and seven captured strings, from the text and location to the link type, id
 * and text, into a JsonObjectBuilder, then runs EventLogUtils' event builder on the same builder
 * for the shared fields. This record puts no timestamp, and the keys are written in the order of
 * the constructor arguments.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "text_block" record that EventLogUtils.logTextBlockEvent sends: "text", "location", "block_id", "block_name", "link_type", "link_id", "link_text", then the shared fields.
 */
public final class TextBlockEvent extends Lambda implements Function1 {
    public final String $text;
    public final String $location;
    public final String $blockId;
    public final String $blockName;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;

    /**
     * Seven Strings in a row, so swapped arguments such as linkId and linkText still compile and
     * put values under the wrong keys.
     */
    public TextBlockEvent(String text, String location, String blockId, String blockName, String linkType, String linkId, String linkText) {
        super(1);
        $text = text;
        $location = location;
        $blockId = blockId;
        $blockName = blockName;
        $linkType = linkType;
        $linkId = linkId;
        $linkText = linkText;
    }

    @Override
    public Object invoke(Object o) {
        // Casts, delegates and returns Unit.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "text_block");
        json.put("text", $text);
        json.put("location", $location);
        json.put("block_id", $blockId);
        json.put("block_name", $blockName);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
