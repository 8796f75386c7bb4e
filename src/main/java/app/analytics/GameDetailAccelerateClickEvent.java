/*
 * Fills a JsonObjectBuilder for an accelerate click on the game detail page with the event name,
 * game name and game id, then passes the builder to EventLogUtils' shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 游戏详情加速点击统计
 */
public final class GameDetailAccelerateClickEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    /**
     * Takes the name before the id, the reverse of DiscoverNotInterestEvent, so callers must keep
     * the argument order straight.
     */
    public GameDetailAccelerateClickEvent(String gameName, String gameId) {
        super(1);
        this.$gameName = gameName;
        this.$gameId = gameId;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "game_detail_click_for_accelerate");
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("game_id", this.$gameId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
