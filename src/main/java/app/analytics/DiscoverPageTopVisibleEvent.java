package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "discover_page_top_visible" with a count fixed at construction.
 */
public final class DiscoverPageTopVisibleEvent extends n0_2 implements l_2 {
    public final int $countNum;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "discover_page_top_visible");
        // The count is sent unchanged; zero or negative values are not rejected.
        json.put("count_num", $countNum);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public DiscoverPageTopVisibleEvent(int countNum) {
        super(1);
        $countNum = countNum;
    }
}
