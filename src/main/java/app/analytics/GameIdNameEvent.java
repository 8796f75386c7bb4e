/*
 * Captures a game's id and name and, on invoke, writes them under "game_id_name" into a JSON
 * builder before EventLogUtils' event builder adds the shared fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_id_name" record that EventLogUtils.logGameIdNameEvent sends: "game_id", "game_name", then the shared fields.
 */
public final class GameIdNameEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    public GameIdNameEvent(String gameId, String gameName) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
    }

    @Override
    public Object invoke(Object o) {
        // A non-JsonObjectBuilder argument throws ClassCastException here; otherwise the typed
        // overload runs and Unit is returned.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_id_name");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
