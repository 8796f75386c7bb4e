/*
 * Kotlin function object of arity one that writes a game column's context into a JSON object
 * builder. The context covers tab placement, custom page, column id, name, location and pattern,
 * search content and game. Values are captured once by the constructor. The typed invoke writes
 * them and omits "position" when it equals -1. The untyped overload, declared first here, casts
 * its argument, delegates and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabGameColumnParams extends Lambda implements Function1 {
    public final String $bottomTab;
    public final String $multiTabId;
    public final String $multiTabName;
    /**
     * -1 marks an absent position. invoke writes every other value, including 0.
     */
    public final int $position;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameId;
    public final String $gameName;
    public final String $gameColumnId;
    public final String $gameColumnName;
    public final String $location;
    public final String $columnPattern;
    public final String $searchContent;
    public final String $tabContent;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        // A non-JsonObjectBuilder argument fails this cast with ClassCastException before any
        // entry is written.
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * A null builder throws before the first put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("tab_content", $tabContent);
        // Example: a position of 2 writes "position": 2, and a position of -1 leaves the key out.
        // This matches PageTabLinkParams.
        if ($position != -1) {
            jsonObjectBuilder.put("position", $position);
        }
        jsonObjectBuilder.put("custom_page_id", $customPageId);
        jsonObjectBuilder.put("custom_page_name", $customPageName);
        jsonObjectBuilder.put("game_column_id", $gameColumnId);
        jsonObjectBuilder.put("game_column_name", $gameColumnName);
        jsonObjectBuilder.put("location", $location);
        jsonObjectBuilder.put("column_pattern", $columnPattern);
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
    }

    /**
     * Thirteen String parameters around a single int, so most argument swaps compile silently.
     * Keep this order aligned with what callers pass.
     */
    public TabGameColumnParams(String bottomTab, String multiTabId, String multiTabName, String tabContent, int position, String customPageId, String customPageName, String gameColumnId, String gameColumnName, String location, String columnPattern, String searchContent, String gameId, String gameName) {
        super(1);
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$tabContent = tabContent;
        this.$position = position;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$gameColumnId = gameColumnId;
        this.$gameColumnName = gameColumnName;
        this.$location = location;
        this.$columnPattern = columnPattern;
        this.$searchContent = searchContent;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }
}
