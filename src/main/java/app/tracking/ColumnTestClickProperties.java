/*
 * Builds the ColumnTestClick event's properties. The constructor captures sixteen values
 * describing the clicked column and its link, the tabs, the game and the button. The typed invoke
 * writes each into a JsonObjectBuilder under a snake_case key, in constructor order. Function1's
 * invoke casts its argument to the builder, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the ColumnTestClick event, one key per value.
 */
public final class ColumnTestClickProperties extends Lambda implements Function1 {
    public final String $location;
    public final String $recommendType;
    public final String $text;
    public final String $columnId;
    public final String $columnPattern;
    public final String $columnName;
    /**
     * Boxed, so a null sequence can be captured and passed on.
     */
    public final Integer $columnSequence;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $multiTabName;
    public final String $multiTabId;
    public final String $bottomTab;
    public final String $gameId;
    public final String $gameName;
    public final String $buttonType;

    /**
     * Every argument is stored as given, with no checks, so any of them may be null.
     */
    public ColumnTestClickProperties(String location, String recommendType, String text, String columnId, String columnPattern, String columnName, Integer columnSequence, String linkId, String linkText, String linkType, String multiTabName, String multiTabId, String bottomTab, String gameId, String gameName, String buttonType) {
        super(1);
        this.$location = location;
        this.$recommendType = recommendType;
        this.$text = text;
        this.$columnId = columnId;
        this.$columnPattern = columnPattern;
        this.$columnName = columnName;
        this.$columnSequence = columnSequence;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$linkType = linkType;
        this.$multiTabName = multiTabName;
        this.$multiTabId = multiTabId;
        this.$bottomTab = bottomTab;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$buttonType = buttonType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws here, before any of the sixteen keys is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", $location);
        json.put("recommend_type", $recommendType);
        json.put("text", $text);
        json.put("column_id", $columnId);
        json.put("column_pattern", $columnPattern);
        json.put("column_name", $columnName);
        json.put("column_sequence", $columnSequence);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        // multiTabName and multiTabId go out under several_tab_page_name and several_tab_page_id,
        // not under keys matching the field names; renaming either side must keep this mapping.
        json.put("several_tab_page_name", $multiTabName);
        json.put("several_tab_page_id", $multiTabId);
        json.put("bottom_tab", $bottomTab);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("button_type", $buttonType);
    }
}
