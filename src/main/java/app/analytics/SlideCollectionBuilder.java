/*
 * Writes a slide event for a content collection into a JSON builder: collection id and name,
 * entrance and location are always written, five display texts are optional, and the slide count
 * is a number. Instead of writing meta and tracker ids inline, it ends by applying
 * GameBbsTracker.commonFields() to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SlideCollectionBuilder extends Lambda implements Function1 {
    public final String $blockId;
    public final String $blockName;
    public final String $collectionId;
    public final String $collectionName;
    public final String $entrance;
    public final String $firstLineText;
    public final String $location;
    public final String $secondLineText;
    public final int $slideNum;
    public final String $titleText;

    /**
     * Ten positional parameters, nine of them Strings, so swapped text arguments compile without
     * warning.
     */
    public SlideCollectionBuilder(String collectionId, String collectionName, String entrance, String location, String blockId, String blockName, String titleText, String firstLineText, String secondLineText, int slideNum) {
        super(1);
        this.$collectionId = collectionId;
        this.$collectionName = collectionName;
        this.$entrance = entrance;
        this.$location = location;
        this.$blockId = blockId;
        this.$blockName = blockName;
        this.$titleText = titleText;
        this.$firstLineText = firstLineText;
        this.$secondLineText = secondLineText;
        this.$slideNum = slideNum;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "slide_content_collection");
        json.put("content_collection_id", this.$collectionId);
        json.put("content_collection_name", this.$collectionName);
        json.put("entrance", this.$entrance);
        json.put("location", this.$location);
        // Each of the five guards omits its key for an empty string, e.g. an empty block id drops
        // block_id while a non-empty block name still writes block_name; null throws
        // NullPointerException.
        if (this.$blockId.length() > 0) {
            json.put("block_id", this.$blockId);
        }
        if (this.$blockName.length() > 0) {
            json.put("block_name", this.$blockName);
        }
        if (this.$titleText.length() > 0) {
            json.put("title_text", this.$titleText);
        }
        if (this.$firstLineText.length() > 0) {
            json.put("first_line_text", this.$firstLineText);
        }
        if (this.$secondLineText.length() > 0) {
            json.put("second_line_text", this.$secondLineText);
        }
        json.put("slide_num", this.$slideNum);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Runs last, after every event-specific key and the timestamp have been put.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
