/*
 * Puts just the "simulator_game_list_show" name into a JsonObjectBuilder, then passes that builder
 * to EventLogUtils' event builder for the shared fields; being stateless, it is used through one
 * singleton.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "simulator_game_list_show" record that EventLogUtils.logSimulatorGameListShow sends, then the shared fields.
 */
public final class SimulatorGameListShowEvent extends Lambda implements Function1 {
    public static final SimulatorGameListShowEvent INSTANCE = new SimulatorGameListShowEvent();

    private SimulatorGameListShowEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A null argument passes the cast but fails on the first put with NullPointerException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "simulator_game_list_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
