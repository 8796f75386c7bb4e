/*
 * A stateless singleton that writes only the "simulator_delete_game_pop_show" event name into a
 * JsonObjectBuilder, then applies EventLogUtils' shared event fields; nothing else is put here,
 * not even a timestamp.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "simulator_delete_game_pop_show" record that EventLogUtils.logSimulatorDeleteGamePopShow sends, then the shared fields.
 */
public final class SimulatorDeleteGamePopShowEvent extends Lambda implements Function1 {
    /**
     * One shared instance is enough because no fields are captured.
     */
    public static final SimulatorDeleteGamePopShowEvent INSTANCE = new SimulatorDeleteGamePopShowEvent();

    private SimulatorDeleteGamePopShowEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Casts first; other argument types throw ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "simulator_delete_game_pop_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
