/*
 * Builds the "collection" analytics record. The nine strings captured at construction are written
 * under fixed keys into a JsonObjectBuilder. The builder is then handed to EventLogUtils' event
 * builder, so that builder's keys are written after these. Kotlin callers can use the object as a
 * one-argument function; the generic invoke only casts its argument and forwards it to the typed
 * one.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "collection" record that EventLogUtils.logCollectionEvent sends: "source", "block_name", "block_id", "collection_id", "collection_name", "text", "link_type", "link_id", "link_text", then the shared fields.
 */
public final class CollectionEvent extends Lambda implements Function1 {
    public final String $source;
    public final String $blockName;
    public final String $blockId;
    public final String $collectionId;
    public final String $collectionName;
    public final String $text;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;

    /**
     * Stores each value exactly as given, with no checks, so every key later holds whatever the
     * caller passed, null included.
     */
    public CollectionEvent(String source, String blockName, String blockId, String collectionId, String collectionName, String text, String linkType, String linkId, String linkText) {
        super(1);
        $source = source;
        $blockName = blockName;
        $blockId = blockId;
        $collectionId = collectionId;
        $collectionName = collectionName;
        $text = text;
        $linkType = linkType;
        $linkId = linkId;
        $linkText = linkText;
    }

    /**
     * Function1 bridge: an argument that is not a JsonObjectBuilder fails with ClassCastException,
     * and the result is always Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "collection");
        json.put("source", $source);
        json.put("block_name", $blockName);
        json.put("block_id", $blockId);
        json.put("collection_id", $collectionId);
        json.put("collection_name", $collectionName);
        json.put("text", $text);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        // Runs after all of this record's own keys are written, on the same builder instance.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
