package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

public final class DiscoverPageVisibleEvent extends n0_2 implements l_2 {
    /**
     * No fields, so every call sends the same record through this shared instance.
     */
    public static final DiscoverPageVisibleEvent INSTANCE = new DiscoverPageVisibleEvent();

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "discover_page_visible");
        // Handed on with only the event name set.
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public DiscoverPageVisibleEvent() {
        super(1);
    }
}
