/*
 * Emits the "google_services_hint_pop_click" event with game_id, game_name and button_type
 * strings. It then passes the builder to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class GoogleServicesHintPopClick extends Lambda implements Function1 {
    public final String $buttonType;
    public final String $gameId;
    public final String $gameName;

    /**
     * The order is gameId, gameName, buttonType, matching the put order. All three are String, so
     * the compiler cannot catch a swapped pair.
     */
    public GoogleServicesHintPopClick(String gameId, String gameName, String buttonType) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$buttonType = buttonType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * A null builder throws from the Intrinsics check before any key is put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "google_services_hint_pop_click");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("button_type", this.$buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
