/*
 * Logs "simulator_uninstall_pop_show" with the simulator type, then forwards the builder to the
 * shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SimulatorUninstallPopShowEvent extends Lambda implements Function1 {
    /**
     * Published under the key simulator_name.
     */
    public final String $simulatorType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * The null check on the builder runs before the event name and simulator name are written.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "simulator_uninstall_pop_show");
        json.put("simulator_name", $simulatorType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public SimulatorUninstallPopShowEvent(String simulatorType) {
        super(1);
        $simulatorType = simulatorType;
    }
}
