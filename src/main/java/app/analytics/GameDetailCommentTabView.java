/*
 * Produces the "game_detail_comment_tab_view" event with a long interval and the game's name and
 * id. It then passes the builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GameDetailCommentTabView extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final long $interval;

    /**
     * interval comes first, and gameName precedes gameId. The two String parameters can be swapped
     * at a call site without a compile error.
     */
    public GameDetailCommentTabView(long interval, String gameName, String gameId) {
        super(1);
        this.$interval = interval;
        this.$gameName = gameName;
        this.$gameId = gameId;
    }

    /**
     * Casting bridge: a non-builder argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "game_detail_comment_tab_view");
        jsonObjectBuilder.put("interval", this.$interval);
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("game_id", this.$gameId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
