/*
 * A singleton that captures nothing: invoke puts the "simulator_game_card_show" name into the
 * given JsonObjectBuilder and leaves every other field to EventLogUtils' event builder, which runs
 * on the same builder right after.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "simulator_game_card_show" record that EventLogUtils.logSimulatorGameCardShow sends, then the shared fields.
 */
public final class SimulatorGameCardShowEvent extends Lambda implements Function1 {
    /**
     * The private constructor makes this INSTANCE the only one.
     */
    public static final SimulatorGameCardShowEvent INSTANCE = new SimulatorGameCardShowEvent();

    private SimulatorGameCardShowEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Delegates to the typed invoke, then returns Unit.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "simulator_game_card_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
