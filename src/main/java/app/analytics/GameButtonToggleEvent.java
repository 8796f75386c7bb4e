/*
 * Records a button toggle for a game. The captured button, bind flag, game id and name go into a
 * JSON builder under "game_button_toggle", and EventLogUtils' event builder then adds its shared
 * fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_button_toggle" record that EventLogUtils.logGameButtonToggleEvent sends: "button", "is_bind", "game_id", "game_name", then the shared fields.
 */
public final class GameButtonToggleEvent extends Lambda implements Function1 {
    public final String $button;
    /**
     * Passed to put as a boolean primitive, unlike the other fields, which are strings.
     */
    public final boolean $isBind;
    public final String $gameId;
    public final String $gameName;

    public GameButtonToggleEvent(String button, boolean isBind, String gameId, String gameName) {
        // super(1) declares an arity of one argument, matching Function1.
        super(1);
        $button = button;
        $isBind = isBind;
        $gameId = gameId;
        $gameName = gameName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_button_toggle");
        json.put("button", $button);
        json.put("is_bind", $isBind);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
