/*
 * Builds the analytics record for a click that jumps out of a content collection. The collection
 * identity, entrance, location, link type and title, and sequence are always written. Block id and
 * name and the three text lines are written only when non-empty, so a missing key means blank
 * input. After its own keys it runs GameBbsTracker's common field lambda on the same builder,
 * instead of the CommonMeta and AppTracker ids that many sibling events add.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ContentCollectionClickEvent extends Lambda implements Function1 {
    public final String collectionId;
    public final String collectionName;
    public final String entrance;
    public final String location;
    public final String blockId;
    public final String blockName;
    public final String titleText;
    public final String firstLineText;
    public final String secondLineText;
    public final String linkType;
    public final String linkTitle;
    /**
     * Position of the clicked item, written as an int with no range check.
     */
    public final int sequence;

    public ContentCollectionClickEvent(
            String collectionId,
            String collectionName,
            String entrance,
            String location,
            String blockId,
            String blockName,
            String titleText,
            String firstLineText,
            String secondLineText,
            String linkType,
            String linkTitle,
            int sequence) {
        // Arity 1 for the Kotlin Lambda base; the twelve values are captured once and written
        // again on every invoke.
        super(1);
        this.collectionId = collectionId;
        this.collectionName = collectionName;
        this.entrance = entrance;
        this.location = location;
        this.blockId = blockId;
        this.blockName = blockName;
        this.titleText = titleText;
        this.firstLineText = firstLineText;
        this.secondLineText = secondLineText;
        this.linkType = linkType;
        this.linkTitle = linkTitle;
        this.sequence = sequence;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "content_collection_click_jump");
        json.put("content_collection_id", collectionId);
        json.put("content_collection_name", collectionName);
        json.put("entrance", entrance);
        json.put("location", location);
        // The five optional strings must be non-null because length() is called on them. An empty
        // value skips its key: blockId "" leaves out block_id, while "b1" writes it.
        boolean hasBlockId = blockId.length() > 0;
        if (hasBlockId) {
            json.put("block_id", blockId);
        }
        boolean hasBlockName = blockName.length() > 0;
        if (hasBlockName) {
            json.put("block_name", blockName);
        }
        boolean hasTitleText = titleText.length() > 0;
        if (hasTitleText) {
            json.put("title_text", titleText);
        }
        boolean hasFirstLine = firstLineText.length() > 0;
        if (hasFirstLine) {
            json.put("first_line_text", firstLineText);
        }
        boolean hasSecondLine = secondLineText.length() > 0;
        if (hasSecondLine) {
            json.put("second_line_text", secondLineText);
        }
        // Link type and title are written even when empty.
        json.put("link_type", linkType);
        json.put("link_title", linkTitle);
        json.put("sequence", sequence);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Common fields are applied last, to the builder that already holds this event's keys.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
