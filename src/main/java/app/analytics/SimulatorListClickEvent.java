/*
 * Fills a JsonObjectBuilder for a button click in the simulator list with the event name, the
 * button text and the simulator type, then passes it to EventLogUtils' shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 模拟器列表按钮点击
 */
public final class SimulatorListClickEvent extends Lambda implements Function1 {
    public final String $buttonText;
    public final String $simulatorType;

    public SimulatorListClickEvent(String buttonText, String simulatorType) {
        super(1);
        this.$buttonText = buttonText;
        this.$simulatorType = simulatorType;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "simulator_list_click");
        // Keys differ from the field names: the button text goes under button_type and the
        // simulator type under simulator_name.
        jsonObjectBuilder.put("button_type", this.$buttonText);
        jsonObjectBuilder.put("simulator_name", this.$simulatorType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
