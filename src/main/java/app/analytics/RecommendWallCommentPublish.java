/*
 * Emits the event named "recommend_wall_game_comment_publish", which contains "game_" although the
 * class name does not, together with an entrance string. It then passes the builder to the
 * function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class RecommendWallCommentPublish extends Lambda implements Function1 {
    public final String $entrance;

    public RecommendWallCommentPublish(String entrance) {
        super(1);
        this.$entrance = entrance;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * A null builder throws here. Otherwise event is put first, then entrance as given.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "recommend_wall_game_comment_publish");
        jsonObjectBuilder.put("entrance", this.$entrance);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
