/*
 * Captures a game's id and name and, on invoke, writes them under "game_name" into a JSON builder
 * with a seconds timestamp, followed by GameBbsTracker's shared fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_name" record that GameBbsTracker.trackGameNameEvent sends: "game_id", "game_name", then the shared fields.
 */
public final class GameNameEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    public GameNameEvent(String gameId, String gameName) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_name");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        // The time is read per invoke, so an instance created earlier but invoked later carries
        // the invoke time.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
