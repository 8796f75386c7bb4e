/*
 * Kotlin function object of arity one that writes a text item's tab context into a JSON object
 * builder. The context covers text, bottom and multi-tab placement, position, tab content, custom
 * page and game. The constructor captures the values, the typed invoke writes all ten entries, and
 * the untyped invoke casts and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextTabParams extends Lambda implements Function1 {
    public final String $text;
    public final String $bottomTab;
    public final String $tabContent;
    public final String $multiTabId;
    public final String $multiTabName;
    /**
     * A primitive int written unconditionally. Unlike TabGameColumnParams and PageTabLinkParams,
     * there is no -1 check, so -1 appears as "position": -1.
     */
    public final int $position;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameId;
    public final String $gameName;

    /**
     * A null builder throws before any entry is written.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("text", $text);
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("position", $position);
        jsonObjectBuilder.put("tab_content", $tabContent);
        jsonObjectBuilder.put("custom_page_id", $customPageId);
        jsonObjectBuilder.put("custom_page_name", $customPageName);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from the field declarations: position sits before tabContent.
     * Arguments must follow this signature, and because nine parameters are Strings, swaps among
     * them are not caught.
     */
    public TextTabParams(String text, String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String gameId, String gameName) {
        super(1);
        this.$text = text;
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }
}
