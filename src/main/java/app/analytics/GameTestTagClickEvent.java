/*
 * Fills a JsonObjectBuilder for a recommended tag click on the game test home page, carrying where
 * the tag sits, its block, the tag itself and its link target, then runs EventLogUtils' shared
 * event builder on it. The Function1 overload casts its argument and returns Unit.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 开测首页推荐标签点击统计
 */
public final class GameTestTagClickEvent extends Lambda implements Function1 {
    public final String $blockId;
    public final String $blockName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $location;
    public final int $sequence;
    public final String $tagId;
    public final String $text;

    /**
     * Eight of the nine arguments are strings, so only the int sequence is type-checked; a swapped
     * pair such as linkId and linkText still compiles and ends up under the wrong JSON keys.
     */
    public GameTestTagClickEvent(String location, String blockId, String blockName, String tagId, String text, int sequence, String linkType, String linkId, String linkText) {
        super(1);
        this.$location = location;
        this.$blockId = blockId;
        this.$blockName = blockName;
        this.$tagId = tagId;
        this.$text = text;
        this.$sequence = sequence;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "game_test_home_recommend_tag_click");
        jsonObjectBuilder.put("location", this.$location);
        jsonObjectBuilder.put("block_id", this.$blockId);
        jsonObjectBuilder.put("block_name", this.$blockName);
        jsonObjectBuilder.put("tag_id", this.$tagId);
        jsonObjectBuilder.put("text", this.$text);
        // The sequence is written as a number, not a string.
        jsonObjectBuilder.put("sequence", this.$sequence);
        jsonObjectBuilder.put("link_type", this.$linkType);
        jsonObjectBuilder.put("link_id", this.$linkId);
        jsonObjectBuilder.put("link_text", this.$linkText);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
