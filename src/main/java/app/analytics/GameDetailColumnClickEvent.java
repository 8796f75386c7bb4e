/*
 * Logs "game_detail_column_recommend_upper_right_click" with the game, the button type, the column
 * name and id, and the link's text, type and id. All eight strings are captured at construction
 * and written unconditionally, then the builder goes to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameDetailColumnClickEvent extends Lambda implements Function1 {
    public final String $buttonType;
    public final String $columnId;
    public final String $columnName;
    public final String $gameId;
    public final String $gameName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * No key here is skipped when empty, unlike the conditional game fields in
     * ActivityGameListCreateEvent.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "game_detail_column_recommend_upper_right_click");
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        json.put("button_type", $buttonType);
        json.put("column_name", $columnName);
        json.put("column_id", $columnId);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * Eight consecutive String parameters, so a swapped argument compiles silently. The order is
     * gameName, gameId, buttonType, columnName, columnId, linkText, linkType, linkId.
     */
    public GameDetailColumnClickEvent(String gameName, String gameId, String buttonType, String columnName, String columnId, String linkText, String linkType, String linkId) {
        super(1);
        $gameName = gameName;
        $gameId = gameId;
        $buttonType = buttonType;
        $columnName = columnName;
        $columnId = columnId;
        $linkText = linkText;
        $linkType = linkType;
        $linkId = linkId;
    }
}
