/*
 * Emits the bare "simulator_update_pop_show" event through a stateless singleton, then passes the
 * builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SimulatorUpdatePopShowEvent extends Lambda implements Function1 {
    /**
     * Has no fields, so this one object serves every call with an identical payload.
     */
    public static final SimulatorUpdatePopShowEvent INSTANCE = new SimulatorUpdatePopShowEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Only the event key is written before the builder is handed on.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "simulator_update_pop_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public SimulatorUpdatePopShowEvent() {
        super(1);
    }
}
