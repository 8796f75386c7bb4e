/*
 * Records that verification was triggered for a game. It writes the game's id and name and a
 * timestamp, then adds GameBbsTracker's common fields. Unlike the other verification records, it
 * has no trigger key.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VerificationTriggerEvent extends Lambda implements Function1 {
    public final String gameId;
    public final String gameName;

    public VerificationTriggerEvent(String gameId, String gameName) {
        super(1);
        this.gameId = gameId;
        this.gameName = gameName;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates to the typed invoke.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "verification_trigger");
        json.put("game_id", gameId);
        json.put("game_name", gameName);
        // Whole seconds by integer division, e.g. 12999 ms becomes 12.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Common fields are applied last, after the event's own keys.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
