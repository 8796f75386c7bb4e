package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "simulator_uninstall_pop_click" with the button text given at construction.
 */
public final class SimulatorUninstallPopClickEvent extends n0_2 implements l_2 {
    public final String $buttonText;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "simulator_uninstall_pop_click");
        // The button text is sent under the key "button_type", not "button_text".
        json.put("button_type", $buttonText);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public SimulatorUninstallPopClickEvent(String buttonText) {
        super(1);
        $buttonText = buttonText;
    }
}
