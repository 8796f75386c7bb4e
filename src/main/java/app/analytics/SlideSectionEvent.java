package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

public final class SlideSectionEvent extends n0_2 implements l_2 {
    /**
     * No fields, so one shared instance serves every call.
     */
    public static final SlideSectionEvent INSTANCE = new SlideSectionEvent();

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        // The cast throws ClassCastException for any argument that is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "slide_section");
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public SlideSectionEvent() {
        super(1);
    }
}
