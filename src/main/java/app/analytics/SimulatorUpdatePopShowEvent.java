package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

public final class SimulatorUpdatePopShowEvent extends n0_2 implements l_2 {
    /**
     * Stateless, so a single shared instance is used for every log call.
     */
    public static final SimulatorUpdatePopShowEvent INSTANCE = new SimulatorUpdatePopShowEvent();

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        // No keys besides the event name are sent.
        json.put("event", "simulator_update_pop_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public SimulatorUpdatePopShowEvent() {
        super(1);
    }
}
