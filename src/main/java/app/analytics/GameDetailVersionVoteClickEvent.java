/*
 * Builds the payload for a version vote button click on the game detail page: the game name, game
 * id and button label captured at construction are written with the event name into a
 * JsonObjectBuilder, which then goes through EventLogUtils' shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 版本投票点击统计
 */
public final class GameDetailVersionVoteClickEvent extends Lambda implements Function1 {
    public final String $button;
    public final String $gameId;
    public final String $gameName;

    /**
     * Argument order is name, id, button; all three are plain strings, so a swap compiles without
     * complaint.
     */
    public GameDetailVersionVoteClickEvent(String gameName, String gameId, String button) {
        super(1);
        this.$gameName = gameName;
        this.$gameId = gameId;
        this.$button = button;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "game_detail_click_for_version_vote");
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("button", this.$button);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
