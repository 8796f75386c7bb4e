/*
 * Writes a caller-chosen event name together with a game id and game name, so one class can report
 * several game-level events.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameInfoEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $gameId;
    public final String $gameName;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // The event key comes from a field, not a constant, so the name given to the constructor
        // is the one reported. For example, arguments "x_show", "1", "A" produce event x_show,
        // game_id 1 and game_name A.
        json.put("event", $event);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * The event name comes first, then the id, then the name.
     */
    public GameInfoEvent(String event, String gameId, String gameName) {
        super(1);
        $event = event;
        $gameId = gameId;
        $gameName = gameName;
    }
}
