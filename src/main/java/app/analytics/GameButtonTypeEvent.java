/*
 * Uses the same keys as the click record but under the event name "game_button_type". It captures
 * the game id, game name and button type, writes them into a JSON builder on invoke, then appends
 * EventLogUtils' shared fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_button_type" record that EventLogUtils.logGameButtonTypeEvent sends: "game_id", "game_name", "button_type", then the shared fields.
 */
public final class GameButtonTypeEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $buttonType;

    public GameButtonTypeEvent(String gameId, String gameName, String buttonType) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $buttonType = buttonType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Each invoke writes into whatever builder the caller passes, so one instance can fill several
     * records.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_button_type");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("button_type", $buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
