/*
 * Records a not-interested click on the discover page: the game id and name captured by the
 * constructor are written with the event name into a JsonObjectBuilder, which is then handed to
 * EventLogUtils' shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 不感兴趣点击统计
 */
public final class DiscoverNotInterestEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    public DiscoverNotInterestEvent(String gameId, String gameName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Own keys go in first; the shared builder then runs on the same object.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "discover_page_not_interest");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
