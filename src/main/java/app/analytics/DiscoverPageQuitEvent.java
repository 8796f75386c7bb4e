package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "discover_page_quit" with the sequence fixed at construction.
 */
public final class DiscoverPageQuitEvent extends n0_2 implements l_2 {
    public final int $sequence;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "discover_page_quit");
        // The int is sent unchanged; zero or negative values are not rejected.
        json.put("sequence", $sequence);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public DiscoverPageQuitEvent(int sequence) {
        super(1);
        $sequence = sequence;
    }
}
