/*
 * Logs "simulator_uninstall_pop_click" with the chosen button, then forwards the builder to the
 * shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SimulatorUninstallPopClickEvent extends Lambda implements Function1 {
    /**
     * Holds button text but is published under the key button_type, so consumers read it from that
     * key.
     */
    public final String $buttonText;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Two keys are written before the builder is handed on: event and button_type.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "simulator_uninstall_pop_click");
        json.put("button_type", $buttonText);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public SimulatorUninstallPopClickEvent(String buttonText) {
        super(1);
        $buttonText = buttonText;
    }
}
