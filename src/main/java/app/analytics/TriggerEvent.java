/*
 * Fills one JSON record for a trigger event: after the event name, the three strings fixed at
 * construction go under "trigger", "game_id" and "game_name", then EventLogUtils' shared event
 * builder adds its fields to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "trigger" record that EventLogUtils.logTriggerEvent sends: "trigger", "game_id", "game_name", then the shared fields.
 */
public final class TriggerEvent extends Lambda implements Function1 {
    public final String $trigger;
    public final String $gameId;
    public final String $gameName;

    public TriggerEvent(String trigger, String gameId, String gameName) {
        super(1);
        $trigger = trigger;
        $gameId = gameId;
        $gameName = gameName;
    }

    /**
     * The generic Function1 entry point: any argument that is not a JsonObjectBuilder fails with
     * ClassCastException, and the result is always Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "trigger");
        json.put("trigger", $trigger);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
