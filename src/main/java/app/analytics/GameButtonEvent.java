/*
 * Holds a game's name and id plus a button label. On invoke it writes them into a JSON builder
 * under the fixed event name "game_button", then hands that builder to EventLogUtils' event
 * builder for its shared fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_button" record that EventLogUtils.logGameButtonEvent sends: "game_name", "game_id", "button", then the shared fields.
 */
public final class GameButtonEvent extends Lambda implements Function1 {
    public final String $gameName;
    public final String $gameId;
    public final String $button;

    public GameButtonEvent(String gameName, String gameId, String button) {
        super(1);
        $gameName = gameName;
        $gameId = gameId;
        $button = button;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_button");
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        json.put("button", $button);
        // The shared builder is fetched on each call, not captured at construction.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
