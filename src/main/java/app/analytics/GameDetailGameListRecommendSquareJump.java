/*
 * Emits the "game_detail_game_list_recommend_square_jump" event carrying the game's name and id.
 * It then hands the builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GameDetailGameListRecommendSquareJump extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    public GameDetailGameListRecommendSquareJump(String gameName, String gameId) {
        super(1);
        this.$gameName = gameName;
        this.$gameId = gameId;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null builder and puts the event name first, then the two game fields. The shared
     * step is called last so it receives the completed builder.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "game_detail_game_list_recommend_square_jump");
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("game_id", this.$gameId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
