/*
 * Carries the fifteen values of one tab page click and, when run as a one-argument Kotlin function
 * on a JsonObjectBuilder, writes each one under a snake_case key. The constructor only stores
 * them, and each call of invoke writes all fifteen again to the builder it is given, in field
 * order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Tab page location, the game and the tapped link and button.
 */
public final class TabPageClickJson extends Lambda implements Function1 {
    public final String $text;
    public final String $location;
    public final String $bottomTab;
    public final String $multiTabId;
    public final String $multiTabName;
    public final int $multiTabPosition;
    public final String $tabContent;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameId;
    public final String $gameName;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;
    public final String $buttonType;

    public TabPageClickJson(String text, String location, String bottomTab, String multiTabId, String multiTabName, int multiTabPosition, String tabContent, String customPageId, String customPageName, String gameId, String gameName, String linkType, String linkId, String linkText, String buttonType) {
        // Arity 1 for the Kotlin Lambda base, matching the single builder argument of invoke.
        super(1);
        this.$text = text;
        this.$location = location;
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$multiTabPosition = multiTabPosition;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$buttonType = buttonType;
    }

    @Override
    public Object invoke(Object builder) {
        // This is the untyped Function1 entry: it casts, so any other argument type fails with
        // ClassCastException, and it returns Unit because nothing is produced.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws here, before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("text", $text);
        json.put("location", $location);
        json.put("bottom_tab", $bottomTab);
        // The multi-tab values go under the several_tab_page_ keys, and their position goes under
        // the plain "position" key, so the reports show these keys rather than the field names.
        json.put("several_tab_page_id", $multiTabId);
        json.put("several_tab_page_name", $multiTabName);
        json.put("position", $multiTabPosition);
        json.put("tab_content", $tabContent);
        json.put("custom_page_id", $customPageId);
        json.put("custom_page_name", $customPageName);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        json.put("button_type", $buttonType);
    }
}
