/*
 * Writes a game id and name, captured at construction, into a JSON builder under the event name
 * set here. It then passes that builder to the shared EventLogUtils builder for the common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "google_services_game" record that EventLogUtils.logGoogleServicesGameEvent sends: "game_id", "game_name", then the shared fields.
 */
public final class GoogleServicesGameEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    public GoogleServicesGameEvent(String gameId, String gameName) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * The shared fields are added last, after this event's own keys, so both sets end up in the
     * one builder passed in.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "google_services_game");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
