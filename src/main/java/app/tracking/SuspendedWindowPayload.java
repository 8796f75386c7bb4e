/*
 * Records an interaction with a suspended window by writing fourteen values into a JSON object
 * builder. They are the window pattern, location, bottom tab, multi-tab page id and name, a
 * position, tab content, a custom page id and name, the link's id, type and text, and the game id
 * and name. Every value is fixed by the constructor and written unchanged on each invoke.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SuspendedWindowPayload extends Lambda implements Function1 {
    public final String $bottomTab;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameId;
    public final String $gameName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $location;
    public final String $pattern;
    /**
     * This is a primitive int: position always has a value and is the only non-String field.
     */
    public final int $position;
    public final String $multiTabId;
    public final String $multiTabName;
    public final String $tabContent;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        // The key is suspended_window_pattern, although the field is named just pattern.
        jsonObjectBuilder.put("suspended_window_pattern", $pattern);
        jsonObjectBuilder.put("location", $location);
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        // Field names and keys differ here: multiTabId and multiTabName are written under
        // several_tab_page_id and several_tab_page_name, so a search for either spelling finds
        // only one side.
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("position", $position);
        jsonObjectBuilder.put("tab_content", $tabContent);
        jsonObjectBuilder.put("custom_page_id", $customPageId);
        jsonObjectBuilder.put("custom_page_name", $customPageName);
        // The link keys are written as id, type, text, the same order as the constructor
        // parameters.
        jsonObjectBuilder.put("link_id", $linkId);
        jsonObjectBuilder.put("link_type", $linkType);
        jsonObjectBuilder.put("link_text", $linkText);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
    }

    public SuspendedWindowPayload(String pattern, String location, String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String linkId, String linkType, String linkText, String gameId, String gameName) {
        super(1);
        this.$pattern = pattern;
        this.$location = location;
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$linkId = linkId;
        this.$linkType = linkType;
        this.$linkText = linkText;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }
}
