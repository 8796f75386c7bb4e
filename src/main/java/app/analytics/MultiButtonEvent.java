/*
 * Writes the fixed "multi_button" name and the button, game_name and game_id strings into a
 * JsonObjectBuilder, then lets EventLogUtils' event builder add shared fields to that same
 * builder; no timestamp is set here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "multi_button" record that EventLogUtils.logMultiButtonEvent sends: "button", "game_name", "game_id", then the shared fields.
 */
public final class MultiButtonEvent extends Lambda implements Function1 {
    public final String $button;
    public final String $gameName;
    public final String $gameId;

    public MultiButtonEvent(String button, String gameName, String gameId) {
        super(1);
        $button = button;
        $gameName = gameName;
        $gameId = gameId;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument; anything other than a JsonObjectBuilder throws
        // ClassCastException, and Unit is returned on success.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "multi_button");
        json.put("button", $button);
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
