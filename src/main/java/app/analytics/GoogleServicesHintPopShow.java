/*
 * Emits "google_services_hint_pop_show" with game_id and game_name. It then forwards the filled
 * builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GoogleServicesHintPopShow extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    /**
     * Takes the same first two parameters as the click event, gameId then gameName.
     */
    public GoogleServicesHintPopShow(String gameId, String gameName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    /**
     * Cast-and-delegate bridge for Function1 callers; it returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "google_services_hint_pop_show");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
