/*
 * Writes the event name for the simulator manager page being shown into a JsonObjectBuilder, then
 * runs EventLogUtils' shared event builder on it.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 模拟器管理页展示统计
 */
public final class SimulatorManagerPageShowEvent extends Lambda implements Function1 {
    /**
     * Has no fields, so this one instance is shared by all callers.
     */
    public static final SimulatorManagerPageShowEvent INSTANCE = new SimulatorManagerPageShowEvent();

    public SimulatorManagerPageShowEvent() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "simulator_manger_page_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
