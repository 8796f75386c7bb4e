package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "activity_page_enter" with the entrance and activity id.
 */
public final class ActivityPageEnterEvent extends n0_2 implements l_2 {
    public final String $activityId;
    public final String $entrance;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "activity_page_enter");
        json.put("entrance", $entrance);
        json.put("activity_id", $activityId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * Entrance comes first; both are String, so swapping them compiles but mislabels the record.
     */
    public ActivityPageEnterEvent(String entrance, String activityId) {
        super(1);
        $entrance = entrance;
        $activityId = activityId;
    }
}
