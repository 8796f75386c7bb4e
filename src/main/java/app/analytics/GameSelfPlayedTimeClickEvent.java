/*
 * Emits the bare "game_self_played_time_statistics_button_click" event via a stateless singleton,
 * then passes the builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameSelfPlayedTimeClickEvent extends Lambda implements Function1 {
    /**
     * Has no fields, so reusing this single object gives the same payload every time.
     */
    public static final GameSelfPlayedTimeClickEvent INSTANCE = new GameSelfPlayedTimeClickEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Only the event key is written before the builder is handed on.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "game_self_played_time_statistics_button_click");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public GameSelfPlayedTimeClickEvent() {
        super(1);
    }
}
