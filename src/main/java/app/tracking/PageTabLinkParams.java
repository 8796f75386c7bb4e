package app.tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parameters for a link inside a tab page. All twenty-two values are fixed at construction and
 * only read by invoke(JsonObjectBuilder).
 */
public final class PageTabLinkParams extends Lambda implements Function1 {
    public final String $adGroupId;
    public final List<String> $gameTag;
    public final String $tabContent;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public final String $bottomTab;
    public final String $multiTabId;
    public final String $multiTabName;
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

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        // The multi-tab fields go out under the "several_tab_page_*" keys, not under names
        // matching the fields.
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("tab_content", $tabContent);
        // -1 means "no position": the key is left out rather than written as -1. Every other
        // value, 0 included, is written.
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
        // is_ad is derived, not passed in. It is true exactly when adGroupId has at least one
        // character, so "g7" gives true. adGroupId must be non-null or this line throws
        // NullPointerException.
        jsonObjectBuilder.put("is_ad", $adGroupId.length() > 0);
        jsonObjectBuilder.put("ad_group_id", $adGroupId);
        jsonObjectBuilder.put("game_tag", $gameTag);
        jsonObjectBuilder.put("sort", $sort);
        jsonObjectBuilder.put("inclusion_size", $inclusionSize);
    }

    /**
     * Argument order follows the key order up to buttonType, then adGroupId, gameTag, sort,
     * inclusionSize. Field declarations use another order, so match by this signature.
     */
    public PageTabLinkParams(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, List<String> list, String str19, String str20) {
        super(1);
        this.$bottomTab = str;
        this.$multiTabId = str2;
        this.$multiTabName = str3;
        this.$tabContent = str4;
        this.$position = i;
        this.$customPageId = str5;
        this.$customPageName = str6;
        this.$linkType = str7;
        this.$linkId = str8;
        this.$linkText = str9;
        this.$gameColumnId = str10;
        this.$gameColumnName = str11;
        this.$gameId = str12;
        this.$gameName = str13;
        this.$location = str14;
        this.$columnPattern = str15;
        this.$text = str16;
        this.$buttonType = str17;
        this.$adGroupId = str18;
        this.$gameTag = list;
        this.$sort = str19;
        this.$inclusionSize = str20;
    }
}
