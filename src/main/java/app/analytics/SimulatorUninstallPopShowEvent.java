package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "simulator_uninstall_pop_show" with the simulator type given at construction.
 */
public final class SimulatorUninstallPopShowEvent extends n0_2 implements l_2 {
    public final String $simulatorType;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "simulator_uninstall_pop_show");
        // The type is sent under the key "simulator_name", not "simulator_type".
        json.put("simulator_name", $simulatorType);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public SimulatorUninstallPopShowEvent(String simulatorType) {
        super(1);
        $simulatorType = simulatorType;
    }
}
