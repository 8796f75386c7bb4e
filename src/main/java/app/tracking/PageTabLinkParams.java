/*
 * Kotlin function object of arity one that writes a clicked link's full context into a JSON object
 * builder. The context covers tab placement, custom page, link, game column, game, layout text, ad
 * data, game tags and sort fields. The constructor captures 22 values. The typed invoke then
 * writes them, dropping "position" when it is -1 and deriving "is_ad" from the ad group id. The
 * untyped invoke casts, forwards and returns Unit.
 */
package app.tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageTabLinkParams extends Lambda implements Function1 {
    public final String $adGroupId;
    /**
     * Holds the caller's list reference as given. The constructor does not copy it, so later
     * changes to that list are visible when invoke runs.
     */
    public final List<String> $gameTag;
    public final String $tabContent;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        // Casting rejects any argument that is not a JsonObjectBuilder with ClassCastException
        // before anything is written.
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public final String $bottomTab;
    public final String $multiTabId;
    public final String $multiTabName;
    /**
     * -1 means no position. invoke skips the "position" key for that value only.
     */
    public final int $position;
    public final String $customPageId;
    public final String $customPageName;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;
    public final String $gameColumnId;
    public final String $gameColumnName;
    public final String $gameId;
    public final String $gameName;
    public final String $location;
    public final String $columnPattern;
    public final String $text;
    public final String $buttonType;
    public final String $sort;
    public final String $inclusionSize;

    /**
     * A null builder throws before the first put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("tab_content", $tabContent);
        // Example: a position of 3 writes "position": 3. A position of -1 leaves the key out
        // entirely. 0 and other negatives are still written.
        if ($position != -1) {
            jsonObjectBuilder.put("position", $position);
        }
        jsonObjectBuilder.put("custom_page_id", $customPageId);
        jsonObjectBuilder.put("custom_page_name", $customPageName);
        jsonObjectBuilder.put("link_type", $linkType);
        jsonObjectBuilder.put("link_id", $linkId);
        jsonObjectBuilder.put("link_text", $linkText);
        jsonObjectBuilder.put("game_column_id", $gameColumnId);
        jsonObjectBuilder.put("game_column_name", $gameColumnName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("location", $location);
        jsonObjectBuilder.put("column_pattern", $columnPattern);
        jsonObjectBuilder.put("text", $text);
        jsonObjectBuilder.put("button_type", $buttonType);
        // Derived rather than captured: true exactly when adGroupId has at least one character.
        // Because length() is called directly, adGroupId must be non-null. A null throws here,
        // after the earlier entries are already in the builder and before ad_group_id and the
        // rest.
        jsonObjectBuilder.put("is_ad", $adGroupId.length() > 0);
        jsonObjectBuilder.put("ad_group_id", $adGroupId);
        jsonObjectBuilder.put("game_tag", $gameTag);
        jsonObjectBuilder.put("sort", $sort);
        jsonObjectBuilder.put("inclusion_size", $inclusionSize);
    }

    /**
     * Twenty String parameters are interleaved with one int and one List, so most mistaken
     * argument orders compile. The order here, not the field declarations, decides which value
     * lands under which key.
     */
    public PageTabLinkParams(String bottomTab, String multiTabId, String multiTabName, String tabContent, int position, String customPageId, String customPageName, String linkType, String linkId, String linkText, String gameColumnId, String gameColumnName, String gameId, String gameName, String location, String columnPattern, String text, String buttonType, String adGroupId, List<String> gameTag, String sort, String inclusionSize) {
        super(1);
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$tabContent = tabContent;
        this.$position = position;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$gameColumnId = gameColumnId;
        this.$gameColumnName = gameColumnName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$location = location;
        this.$columnPattern = columnPattern;
        this.$text = text;
        this.$buttonType = buttonType;
        this.$adGroupId = adGroupId;
        this.$gameTag = gameTag;
        this.$sort = sort;
        this.$inclusionSize = inclusionSize;
    }
}
